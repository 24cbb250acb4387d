/*
 * Keeps both colours and a selected flag, so a colour set at any time reaches the text only when
 * it matches the current state; the navigator's select and deselect calls switch between the two
 * colours.
 */
package com.solrero.core.view.indicator.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.core.base.widget.indicator.abs.IPagerTitleView;

/**
 * A tab title that shows its text in the normal colour, or in the selected colour while its page
 * is the current one.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten density-independent pixels of side padding, e.g. 30 px at density 3; the text is
        // kept to one line and cut with an ellipsis at the end.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (!selected) {
            setTextColor(color);
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        if (selected) {
            setTextColor(color);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Index and count are not used; the title only tracks whether it is the current one.
        selected = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        setTextColor(normalColor);
    }
}
