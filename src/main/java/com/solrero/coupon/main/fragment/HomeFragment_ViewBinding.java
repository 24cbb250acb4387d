/*
 * Connects a HomeFragment's view fields to views found by id in its root, and disconnects them
 * again. The constructor assigns each field through a lookup that yields null instead of failing
 * when an id is absent. unbind may be called once, and after it the fragment holds no view
 * references.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.recycler.EasyRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so null means the bindings are already released.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // These are optional lookups, so a field is left null when its id is absent from the inflated
    // layout, and the fragment has to null-check these views.
    target.mainBg = Utils.findOptionalViewAsType(source, 2131231004, "field 'mainBg'", ImageView.class);
    target.mainHeaderLayout = Utils.findOptionalViewAsType(source, 2131230987, "field 'mainHeaderLayout'", LinearLayout.class);
    target.placeHolder = Utils.findOptionalViewAsType(source, 2131230988, "field 'placeHolder'", View.class);
    target.searchBar = Utils.findOptionalViewAsType(source, 2131231011, "field 'searchBar'", TextView.class);
    target.sqgl = Utils.findOptionalViewAsType(source, 2131230991, "field 'sqgl'", TextView.class);
    target.zqgl = Utils.findOptionalViewAsType(source, 2131230997, "field 'zqgl'", TextView.class);
    target.mainListLayout = Utils.findOptionalViewAsType(source, 2131231003, "field 'mainListLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, 2131230984, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, 2131231009, "field 'mRecyclerView'", ParentRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBg = null;
    target.mainHeaderLayout = null;
    target.placeHolder = null;
    target.searchBar = null;
    target.sqgl = null;
    target.zqgl = null;
    target.mainListLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
