/*
 * Connects HistoryActivity to its layout. The constructor finds the back icon, menu icon, refresh
 * layout and RecyclerView by id and stores them in the activity's fields, and sends clicks on both
 * icons to onClicked through debouncing listeners. unbind clears those fields and listeners and
 * throws if it is run a second time.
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

import com.solrero.coupon.R;
import com.solrero.core.view.recycler.EasyRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;
  public View backView;
  public View menuView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.history_back, "field 'back' and method 'onClicked'");
    target.back = Utils.castView(view, R.id.history_back, "field 'back'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity field has been nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    View view1;
    view1 = Utils.findRequiredView(source, R.id.history_menu, "field 'menu' and method 'onClicked'");
    target.menu = Utils.castView(view1, R.id.history_menu, "field 'menu'", ImageView.class);
    menuView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refresh, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.menu = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners come off the saved views, because the activity's fields are already null by this
    // point.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
