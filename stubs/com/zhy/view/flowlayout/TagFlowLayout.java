// Stand-in for flowlayout (com.zhy.view.flowlayout.TagFlowLayout), which no registry serves: a
// FlowLayout whose children are the tag views of a TagAdapter, each reporting its clicks with its
// position. Only what this project calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    /** Drops the tag views and makes them again from the adapter. */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        // Tags that bring no margins get a small gap on each side so they do not touch.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            ViewGroup.LayoutParams given = tagView.getLayoutParams();
            MarginLayoutParams lp;
            if (given instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) given;
            } else {
                lp = given == null ? new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        : new MarginLayoutParams(given);
                lp.setMargins(gap, gap, gap, gap);
            }
            final int position = i;
            // Only reports the position; the library's TagFlowLayout also toggles the tag's
            // selected state, which this stub never keeps.
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView, lp);
        }
    }
}
