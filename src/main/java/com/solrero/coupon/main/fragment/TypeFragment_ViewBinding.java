/*
 * Butter Knife binding for TypeFragment. It looks up the header, placeholder, title, scroll view,
 * indicator and pager by id and stores them in the fragment's fields, and it routes title clicks
 * to TypeFragment.onClick. unbind clears every field and removes the title's listener, and it
 * throws if called again.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.indicator.MagicIndicator;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  public View titleClickView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, 2131231394, "field 'headerLayout'", FrameLayout.class);
    target.placeHolder = Utils.findRequiredView(source, 2131231397, "field 'placeHolder'");
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, 2131231403, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, 2131231403, "field 'mTitle'", TextView.class);
    titleClickView = view;
    // A debouncing listener, so rapid repeat taps on the search bar are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131231398, "field 'mScrollView'", ScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, 2131231396, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131231067, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.placeHolder = null;
    target.mTitle = null;
    target.mScrollView = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops its reference to the fragment.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
