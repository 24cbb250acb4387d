package com.solrero.core.view.recycler;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's list holder: a BaseViewHolder that can also size a child and round its corners.
 */
public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }

    /**
     * Returns this so calls can be chained.
     */
    public RecyclerViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        View view = getView(viewId);
        view.setLayoutParams(params);
        return this;
    }

    /**
     * Gives the child a background of its own colour (white when it has none) with rounded
     * corners, and clips its content to them.
     */
    public RecyclerViewHolder setBackgroundCorner(int viewId, float radius) {
        View view = getView(viewId);
        Drawable old = view.getBackground();
        GradientDrawable background = new GradientDrawable();
        // Only a plain colour background carries over; any other background is replaced with
        // white.
        background.setColor(old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : Color.WHITE);
        background.setCornerRadius(radius);
        view.setBackground(background);
        // Clips the view's content to the rounded outline of the new background.
        view.setClipToOutline(true);
        return this;
    }
}
