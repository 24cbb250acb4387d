/*
 * Binds ShareActivity's public view fields to views found by ID in source. It attaches debouncing
 * click listeners to the back button and the five action views, each calling target.onClick.
 * unbind nulls every bound field, detaches those six listeners and clears the saved views, and
 * throws IllegalStateException if called again.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later calls use to detect that bindings were already cleared.
   */
  public ShareActivity target;

  /**
   * Each saved view field keeps one clickable view so unbind can remove its listener. This one
   * holds share_back.
   */
  public View view2131231298;

  public View view2131231305;

  public View view2131231306;

  public View view2131231307;

  public View view2131231308;

  public View view2131231304;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The header and image containers get no listener and keep no extra reference; only their
    // fields are set.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.share_head, "field 'headLayout'", RelativeLayout.class);
    // findRequiredView fails with this description when the ID is absent, and castView fails if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.share_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.share_back, "field 'back'", ImageView.class);
    view2131231298 = view;
    // Debouncing drops rapid repeat taps, so one tap triggers at most one save or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.share_body, "field 'imgLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'img'", ImageView.class);
    // Both hint views must be TextViews, since ShareActivity sets their text directly.
    target.hinta = Utils.findRequiredViewAsType(source, R.id.share_hint_a, "field 'hinta'", TextView.class);
    target.hintb = Utils.findRequiredViewAsType(source, R.id.share_hint_b, "field 'hintb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.share_qq, "field 'qq'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qzone, "field 'qzone' and method 'onClick'");
    target.qzone = Utils.castView(view, R.id.share_qzone, "field 'qzone'", TextView.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.share_save, "field 'save'", TextView.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.share_wx, "field 'wx'", TextView.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq, "field 'pyq' and method 'onClick'");
    target.pyq = Utils.castView(view, R.id.share_pyq, "field 'pyq'", TextView.class);
    view2131231304 = view;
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
    ShareActivity target = this.target;
    // A repeat unbind fails fast instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.back = null;
    target.imgLayout = null;
    target.img = null;
    target.hinta = null;
    target.hintb = null;
    target.qq = null;
    target.qzone = null;
    target.save = null;
    target.wx = null;
    target.pyq = null;

    // Each listener is detached before its field is nulled, so the views stop referring to the
    // activity through target.onClick.
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
  }
}
