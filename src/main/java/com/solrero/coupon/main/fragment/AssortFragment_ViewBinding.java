/*
 * Binds AssortFragment's refresh layout and outer recycler view from the inflated layout, and
 * clears both fields again on unbind.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;

public class AssortFragment_ViewBinding implements Unbinder {

    public AssortFragment target;

    @UiThread
    public AssortFragment_ViewBinding(AssortFragment target, View source) {
        this.target = target;

        // Both views are required, so binding fails if either id is missing or has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
        target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_container, "field 'parentRecyclerView'", ParentRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AssortFragment target = this.target;
        // target is cleared before the fields are nulled, so a second call throws instead of
        // unbinding again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.parentRecyclerView = null;
    }
}
