/*
 * Binds InfoActivity's image and text fields to views in source by id and sends the back view's
 * clicks to InfoActivity.onClick; unbind clears the fields and the listener and may run only once.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class InfoActivity_ViewBinding implements Unbinder {
  public InfoActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  public View backView;

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once and then cast, because it serves both as the mBack field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.info_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.info_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View source) {
            target.onClick(source);
          }
        });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'mIcon'", ImageView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.info_version, "field 'mVersion'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.info_title_text, "field 'mTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.info_phone_text, "field 'mPhone'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.info_email, "field 'mEmail'", TextView.class);
    target.mBeian = Utils.findRequiredViewAsType(source, R.id.info_beian_text, "field 'mBeian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mIcon = null;
    target.mVersion = null;
    target.mTitle = null;
    target.mPhone = null;
    target.mEmail = null;
    target.mBeian = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
