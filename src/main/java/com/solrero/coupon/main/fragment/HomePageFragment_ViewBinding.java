/*
 * Binds the list and the back-to-top button of a HomePageFragment, and routes button taps through
 * a debouncing listener to the fragment's onClick. unbind clears both fields and detaches the
 * listener, and it may run only once.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.obredor.ChildRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  /**
   * This view is kept separately because unbind nulls target.moveTop but still has to remove the
   * listener from the view.
   */
  public View moveTopView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, 2131231010, "field 'mRecyclerView'", ChildRecyclerView.class);
    View view;
    view = Utils.findOptionalViewAsType(source, 2131231008, "field 'moveTop' and method 'onClick'", View.class);
    target.moveTop = Utils.castView(view, 2131231008, "field 'moveTop'", ImageView.class);
    moveTopView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps scrolls only once.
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
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.moveTop = null;

    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
