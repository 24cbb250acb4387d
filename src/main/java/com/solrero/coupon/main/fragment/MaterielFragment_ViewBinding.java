/*
 * Binds the refresh layout, the grid and the back-to-top button of a MaterielFragment, and sends
 * button taps through a debouncing listener to its onClick. unbind may run once: it clears the
 * three fields and removes the listener from the saved button view.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.recycler.EasyRefreshLayout;

public class MaterielFragment_ViewBinding implements Unbinder {
  public MaterielFragment target;

  /**
   * This view is held so unbind can still detach the listener after target.moveTop is cleared.
   */
  public View moveTopView;

  @UiThread
  public MaterielFragment_ViewBinding(final MaterielFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findOptionalViewAsType(source, 2131231273, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, 2131231275, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findOptionalViewAsType(source, 2131231274, "field 'moveTop' and method 'onClick'", View.class);
    // The view is found as a plain View and then cast, so a button of another type fails here with
    // an exception that names the moveTop field.
    target.moveTop = Utils.castView(view, 2131231274, "field 'moveTop'", ImageView.class);
    moveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterielFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;

    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
