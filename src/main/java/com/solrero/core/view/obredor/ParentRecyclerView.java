/*
 * Works with the inner list in three places: onInterceptTouchEvent lets moves through to the inner
 * list, the scroll listener passes a downward fling on once this list hits its bottom, and
 * flingFromChild takes an upward fling back. Both lists record the starting velocity of their last
 * fling and act only on their own sign, positive here and negative in the inner list, so a
 * handed-on fling does not bounce back.
 */
package com.solrero.core.view.obredor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.obredor.NestedFlingParent;
import app.obredor.VelocityTrackerInit;

/**
 * The outer list of a nested-scroll pair; its last item holds a {@link ChildRecyclerView}. Once
 * the outer list is at its bottom, vertical drags go to the inner list (enableConflict), a fling
 * that reaches the bottom goes on in the inner list (enableChildChain), and one that the inner
 * list ends at its top goes on here (enableParentChain).
 */
public class ParentRecyclerView extends RecyclerView implements NestedFlingParent {

    private VelocityTracker velocityTracker;
    private boolean enableConflict = true;
    private boolean enableParentChain = true;
    private boolean enableChildChain = true;
    private int flingVelocityY;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new VelocityTrackerInit(this).invoke();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires on the first scroll step at the bottom during a downward fling; clearing
                // the velocity keeps later steps from starting the inner fling again.
                if (enableChildChain && flingVelocityY > 0 && !canScrollVertically(1)) {
                    ChildRecyclerView child = findChildList();
                    if (child != null) {
                        child.fling(0, flingVelocityY);
                    }
                    flingVelocityY = 0;
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only moves are considered, and only once this list is at its bottom. If the inner list
        // can still scroll up, this list declines the move so the inner list scrolls; once the
        // inner list is at its top, the default interception takes over again.
        if (enableConflict && e.getActionMasked() == MotionEvent.ACTION_MOVE && !canScrollVertically(1)) {
            ChildRecyclerView child = findChildList();
            if (child != null && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        flingVelocityY = fling ? velocityY : 0;
        return fling;
    }

    @Override
    public void flingFromChild(int velocityY) {
        if (enableParentChain) {
            // The child passes a negative velocity, so this list flings upward; with
            // enableParentChain off, the fling simply ends in the inner list.
            fling(0, velocityY);
        }
    }

    /** The inner list of the last item shown, if any. */
    private ChildRecyclerView findChildList() {
        // Looks only in the last attached child view, which is the bottom item once the list is at
        // its end; the search is depth-first and the first match in child order wins.
        if (getChildCount() == 0) {
            return null;
        }
        return findIn(getChildAt(getChildCount() - 1));
    }

    private static ChildRecyclerView findIn(View view) {
        if (view instanceof ChildRecyclerView) {
            return (ChildRecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ChildRecyclerView found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public VelocityTracker getVelocityTracker() {
        return velocityTracker;
    }

    public void setVelocityTracker(VelocityTracker velocityTracker) {
        this.velocityTracker = velocityTracker;
    }

    public void setEnableConflict(boolean enableConflict) {
        this.enableConflict = enableConflict;
    }

    public void setEnableParentChain(boolean enableParentChain) {
        this.enableParentChain = enableParentChain;
    }

    public void setEnableChildChain(boolean enableChildChain) {
        this.enableChildChain = enableChildChain;
    }
}
