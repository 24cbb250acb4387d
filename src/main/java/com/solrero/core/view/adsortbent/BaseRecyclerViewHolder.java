/*
 * Holds one prebuilt view; binding ignores the data argument and calls the empty onBindItem hook
 * for subclasses to fill.
 */
package com.solrero.core.view.adsortbent;

import android.view.View;

import com.uis.groupadapter.GroupHolder;

import org.jetbrains.annotations.NotNull;

public class BaseRecyclerViewHolder extends GroupHolder<View> {

    public BaseRecyclerViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    public void onBindItem() {

    }

    @Override
    public void bindVH(@NotNull View view) {
        onBindItem();
    }
}
