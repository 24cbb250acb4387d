package com.solrero.core.view.obredor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A sticky header for a parent list. While the item at getStickyPosition() is in view,
 * getStickyView() is held in getStickyContainer(); once the item scrolls past the top of the list,
 * the view leaves its container and is pinned, at getStickyWidth() x getStickyHeight(), to the top
 * of the list's parent. When the item scrolls back into view the view goes back into its container.
 */
public abstract class SingleObredorListener extends RecyclerView.OnScrollListener {

    private View pinned;
    private boolean held;

    public abstract int getStickyPosition();

    public abstract int getStickyHeight();

    public abstract int getStickyWidth();

    public abstract ViewGroup getStickyContainer();

    public abstract View getStickyView();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Without a layout manager or with no children there is nothing to measure, so pinned
        // state is left as it is.
        if (manager == null || recyclerView.getChildCount() == 0) {
            return;
        }
        int position = getStickyPosition();
        // Linear managers report the first visible position directly; any other manager uses the
        // adapter position of the topmost child.
        int first = manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition()
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        View item = manager.findViewByPosition(position);
        // The item counts as past when the first visible item comes after it, or when it is still
        // laid out but its top has gone above the list's top edge.
        boolean past = first > position || (item != null && item.getTop() < 0);
        if (past && pinned == null) {
            pin(recyclerView);
        } else if (!past && (pinned != null || !held)) {
            unpin();
        }
    }

    private void pin(RecyclerView list) {
        ViewParent parent = list.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup host = (ViewGroup) parent;
        View view = getStickyView();
        if (view == null) {
            return;
        }
        // A view can have only one parent, so it leaves its container before addView, which would
        // otherwise throw.
        detach(view);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getStickyWidth(), getStickyHeight());
        if (host instanceof LinearLayout) {
            // A linear parent stacks its children, so the pinned view goes just above the list.
            host.addView(view, host.indexOfChild(list), params);
        } else {
            host.addView(view, params);
            // Other parents lay children out from their top padding, so the view is shifted down
            // to the list's top to sit over it.
            view.setTranslationY(list.getTop() - host.getPaddingTop());
        }
        pinned = view;
    }

    private void unpin() {
        View view = pinned != null ? pinned : getStickyView();
        if (view == null) {
            return;
        }
        pinned = null;
        detach(view);
        // Clears the shift given when pinned, so the view is not offset inside its container.
        view.setTranslationY(0);
        ViewGroup container = getStickyContainer();
        if (container != null) {
            container.addView(view, new ViewGroup.LayoutParams(getStickyWidth(), getStickyHeight()));
            // With no container held stays false, and each in-view scroll tries the move again.
            held = true;
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
