/*
 * Butter Knife binding that looks up the refresh layout and the recycler view by id in the
 * inflated view and stores them in the fragment's fields. unbind nulls those fields and may run
 * only once; a second call throws.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.solrero.core.view.recycler.EasyRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  public OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131231111, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131231121, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
