/*
 * The lookup runs once, at construction, and unbind drops the target reference, so each instance
 * serves a single bind.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds textView for PageFragment and releases it on unbind.
 */
public class PageFragment_ViewBinding implements Unbinder {
  public PageFragment target;

  @UiThread
  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, 2131231336, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
