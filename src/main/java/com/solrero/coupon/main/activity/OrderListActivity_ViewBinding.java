/*
 * Binds OrderListActivity's back button, tabs and pager from the inflated layout, and forwards a
 * debounced click on back to activity.onClick. unbind clears those fields and the listener, and
 * throws if the bindings were already cleared.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrero.coupon.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  public OrderListActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View backView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity activity, View source) {
    this.target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.order_list_back_btn, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.order_list_back_btn, "field 'back'", ImageView.class);
    backView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The tabs and the pager need no click handling, so they are looked up by type alone.
    activity.tab = Utils.findRequiredViewAsType(source, R.id.order_list_tabs, "field 'tab'", TabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_content, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tab = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
