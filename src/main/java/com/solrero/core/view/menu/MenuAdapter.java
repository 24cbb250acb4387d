package com.solrero.core.view.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The rows of a popup menu: one text per row; a tap on a row goes to the adapter's
 * OnItemChildClickListener.
 */
public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MenuAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView text = findText(helper.itemView);
        if (text != null) {
            text.setText(item);
        }
        View row = helper.itemView;
        // addOnClickListener routes taps by view id. A row without an id gets a generated one, or
        // its tap would not reach the listener.
        if (row.getId() == View.NO_ID) {
            row.setId(View.generateViewId());
        }
        helper.addOnClickListener(row.getId());
    }

    /** The row's TextView: the row itself or its first TextView child. */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
