/*
 * Looks up the tab bar and its three buttons in source by id and stores them in HomeActivity's
 * fields; unbind clears them again and may be called only once.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrero.coupon.R;
import com.solrero.core.view.button.BadgeButton;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type. msgBtn is the
    // button with id home_tab_center, the same id that keys the center fragment.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.home_tab_group, "field 'mGroup'", RadioGroup.class);
    target.mainBtn = Utils.findRequiredViewAsType(source, R.id.home_tab_main, "field 'mainBtn'", RadioButton.class);
    target.typeBtn = Utils.findRequiredViewAsType(source, R.id.home_tab_type, "field 'typeBtn'", RadioButton.class);
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.home_tab_center, "field 'msgBtn'", BadgeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mainBtn = null;
    target.typeBtn = null;
    target.msgBtn = null;
  }
}
