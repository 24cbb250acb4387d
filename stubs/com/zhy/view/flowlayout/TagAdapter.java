// Stand-in for flowlayout (com.zhy.view.flowlayout.TagAdapter), which no registry serves: makes the
// tag views of a TagFlowLayout from a list, and asks it to rebuild them on notifyDataChanged.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /** The layout showing this adapter, rebuilt on notifyDataChanged. */
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
