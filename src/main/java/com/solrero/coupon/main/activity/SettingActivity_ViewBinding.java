/*
 * Binds SettingActivity's views from an inflated layout and releases them on unbind. The
 * constructor finds each required view by id and casts it into the target's field. Four of them,
 * the back icon, password row, wechat row and bottom button, get a debounced click listener that
 * calls onClick(View), where the id picks the action. The view* fields keep those four views so
 * that unbind, which may run once, can detach their listeners after clearing the target's fields.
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

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  public View viewBack;

  public View viewPswLayout;

  public View viewWechatLayout;

  public View viewBtn;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.person_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.person_back, "field 'back'", ImageView.class);
    viewBack = view;
    // The listener captures the final target, so unbind must remove it to stop the view keeping
    // the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_psw_layout, "field 'pswLayout' and method 'onClick'");
    target.pswLayout = Utils.castView(view, R.id.person_psw_layout, "field 'pswLayout'", RelativeLayout.class);
    viewPswLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text and arrow views get no listener; the row layouts take the clicks instead.
    target.pswText = Utils.findRequiredViewAsType(source, R.id.person_psw_text, "field 'pswText'", TextView.class);
    target.pswArrow = Utils.findRequiredViewAsType(source, R.id.person_psw_arrow, "field 'pswArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_wechat_layout, "field 'wechatLayout' and method 'onClick'");
    target.wechatLayout = Utils.castView(view, R.id.person_wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
    viewWechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatTexta = Utils.findRequiredViewAsType(source, R.id.person_wechat_texta, "field 'wechatTexta'", TextView.class);
    target.wechatTextb = Utils.findRequiredViewAsType(source, R.id.person_wechat_textb, "field 'wechatTextb'", TextView.class);
    target.wechatArrow = Utils.findRequiredViewAsType(source, R.id.person_wechat_arrow, "field 'wechatArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.person_btn, "field 'btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws; target is cleared first to mark the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pswLayout = null;
    target.pswText = null;
    target.pswArrow = null;
    target.wechatLayout = null;
    target.wechatTexta = null;
    target.wechatTextb = null;
    target.wechatArrow = null;
    target.btn = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPswLayout.setOnClickListener(null);
    viewPswLayout = null;
    viewWechatLayout.setOnClickListener(null);
    viewWechatLayout = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
