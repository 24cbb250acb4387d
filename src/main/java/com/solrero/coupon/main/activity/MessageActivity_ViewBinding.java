/*
 * Binds MessageActivity's header and list views from the inflated layout and forwards clicks on
 * the back and menu buttons to activity.onClick, which tells them apart by view id. unbind undoes
 * this a single time, clearing the activity's fields and both click listeners.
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

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  public MessageActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  public View backView;

  public View menuView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity activity, View source) {
    target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.message_back_btn, "field 'mBack' and method 'onClick'");
    activity.mBack = Utils.castView(view, R.id.message_back_btn, "field 'mBack'", ImageView.class);
    backView=view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_menu_btn, "field 'mMenu' and method 'onClick'");
    activity.mMenu = Utils.castView(view, R.id.message_menu_btn, "field 'mMenu'", ImageView.class);
    menuView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These two views have no click handler, so only the typed lookup is needed; a missing view
    // makes the lookup throw.
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
