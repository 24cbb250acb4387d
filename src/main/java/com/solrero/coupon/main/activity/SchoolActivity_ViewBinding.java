/*
 * Binds SchoolActivity's back icon, refresh layout and list to the views in its layout, and sends
 * back-icon clicks to onClicked through a debounced listener. unbind nulls those fields, removes
 * the listener and throws if called a second time.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;

public class SchoolActivity_ViewBinding implements Unbinder {
    public SchoolActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back icon.
     */
    public View backView;

    @UiThread
    public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.school_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.school_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // The listener is removed before the reference is dropped, so the view stops calling into
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
