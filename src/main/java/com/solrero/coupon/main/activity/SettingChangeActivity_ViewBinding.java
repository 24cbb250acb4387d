/*
 * Binds SettingChangeActivity's public view fields to views found by ID in source. It attaches
 * debouncing click listeners to the back, send-code and submit views, all routing to
 * target.onClick. unbind nulls those fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class SettingChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public SettingChangeActivity target;

  /**
   * Holds the title_back view so unbind can detach its listener after the target's fields are
   * gone.
   */
  public View view2131231279;

  public View view2131231285;

  public View view2131231287;

  @UiThread
  public SettingChangeActivity_ViewBinding(final SettingChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this ID. castView
    // checks the type, so a layout change must keep an ImageView here.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131231279 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which limits
    // double submits and double code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single step and keep no extra
    // reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.setting_phone_text, "field 'phoneText'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'phoneEdit'", EditText.class);
    target.smsText = Utils.findRequiredViewAsType(source, R.id.setting_sms_text, "field 'smsText'", TextView.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.setting_sms_input, "field 'smsEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_sms_extract, "field 'smsSend' and method 'onClick'");
    target.smsSend = Utils.castView(view, R.id.setting_sms_extract, "field 'smsSend'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newText = Utils.findRequiredViewAsType(source, R.id.setting_new_text, "field 'newText'", TextView.class);
    target.newEdit = Utils.findRequiredViewAsType(source, R.id.setting_new_input, "field 'newEdit'", EditText.class);
    target.altText = Utils.findRequiredViewAsType(source, R.id.setting_hint_text, "field 'altText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bind_btn, "field 'subtn' and method 'onClick'");
    target.subtn = Utils.castView(view, R.id.setting_bind_btn, "field 'subtn'", TextView.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingChangeActivity target = this.target;
    // Guards against a second unbind, since the listener fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phoneText = null;
    target.phoneEdit = null;
    target.smsText = null;
    target.smsEdit = null;
    target.smsSend = null;
    target.newText = null;
    target.newEdit = null;
    target.altText = null;
    target.subtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
  }
}
