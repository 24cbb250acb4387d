/*
 * Records the vertical velocity of each fling it accepts and watches its own scrolling. When an
 * upward fling reaches the top, it passes that velocity once to the ancestor held in parentRef and
 * then clears it.
 */
package com.solrero.core.view.obredor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.obredor.ChildParentLinker;
import app.obredor.NestedFlingParent;

/**
 * The inner list of a nested-scroll pair. When a fling brings it to its top, the velocity that is
 * left goes to the nearest {@link NestedFlingParent} ancestor.
 */
public class ChildRecyclerView extends RecyclerView {

    /**
     * Held weakly, so this list keeps no strong hold on the ancestor; a null or cleared reference
     * means the hand-off is skipped.
     */
    private WeakReference<NestedFlingParent> parentRef;
    private int flingVelocityY;

    public ChildRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // A negative velocity means a fling toward the top; the value passed on is the one
                // the fling started with, and it is cleared even with no parent, so each fling
                // hands off at most once.
                if (flingVelocityY < 0 && !canScrollVertically(-1)) {
                    NestedFlingParent parent = parentRef == null ? null : parentRef.get();
                    if (parent != null) {
                        parent.flingFromChild(flingVelocityY);
                    }
                    flingVelocityY = 0;
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new ChildParentLinker(this).invoke();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        // A fling that super refuses stores zero, so an old velocity cannot be handed on later.
        flingVelocityY = fling ? velocityY : 0;
        return fling;
    }

    public WeakReference<NestedFlingParent> getParentRef() {
        return parentRef;
    }

    public void setParentRef(WeakReference<NestedFlingParent> parentRef) {
        this.parentRef = parentRef;
    }
}
