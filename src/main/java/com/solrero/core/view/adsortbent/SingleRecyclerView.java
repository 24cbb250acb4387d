/*
 * A RecyclerView that can only be built from layout attributes, since both constructors take an
 * AttributeSet. Children get each touch first, and the list only sees events a child leaves
 * unhandled.
 */
package com.solrero.core.view.adsortbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SingleRecyclerView extends RecyclerView {

    public SingleRecyclerView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Never intercepts, so touch events always reach the children
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
