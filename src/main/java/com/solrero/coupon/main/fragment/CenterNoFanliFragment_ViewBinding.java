/*
 * Connects a CenterNoFanliFragment to the views inside source. The constructor looks up each view
 * by resource id and stores it in the matching field of target. For twelve of these views it also
 * installs a debouncing click listener that forwards to target.onClick, so one method handles
 * every tap and tells the taps apart by the View it is passed. Those twelve views are also held in
 * this object's own fields, so unbind can strip their listeners after it clears target's fields.
 * unbind works once after construction, and a second call throws.
 */
package com.solrero.coupon.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class CenterNoFanliFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is what marks the bindings as already released.
   */
  public CenterNoFanliFragment target;

  /**
   * Each of the twelve view fields holds the same object that was given to target, kept here so
   * unbind can detach its listener after target's field has been nulled.
   */
  public View userIconView;

  public View loginBtnView;

  public View settingBtnView;

  public View zujiView;

  public View shoucangView;

  public View xiaoxiView;

  public View gonglueView;

  public View shareAppView;

  public View helperView;

  public View annoceView;

  public View aboutView;

  public View cysImgView;

  /**
   * This must run on the UI thread. If a required id is missing from source, the lookup throws
   * with the quoted field description in its message, so the layout and the fields must stay in
   * step; a failure partway through leaves the earlier fields already set on target.
   */
  @UiThread
  public CenterNoFanliFragment_ViewBinding(final CenterNoFanliFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped and then cast, so one reference
    // feeds target's field, the retained field and the listener.
    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain layout and display fields are bound by type only, with no listener and no retained
    // copy, so unbind only has to null them.
    target.unloginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_layout, "field 'unloginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.user_login, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginedLayout = Utils.findRequiredViewAsType(source, R.id.logined_layout, "field 'loginedLayout'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn' and method 'onClick'");
    target.settingBtn = Utils.castView(view, R.id.setting_btn, "field 'settingBtn'", ImageView.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hormenuLayout = Utils.findRequiredViewAsType(source, R.id.user_hor_menu, "field 'hormenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_center_footprint, "field 'mZuji' and method 'onClick'");
    target.mZuji = Utils.castView(view, R.id.user_center_footprint, "field 'mZuji'", TextView.class);
    zujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_collect, "field 'mShoucang' and method 'onClick'");
    target.mShoucang = Utils.castView(view, R.id.user_center_collect, "field 'mShoucang'", TextView.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_msgremind, "field 'mXiaoxi' and method 'onClick'");
    target.mXiaoxi = Utils.castView(view, R.id.user_center_msgremind, "field 'mXiaoxi'", TextView.class);
    xiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_get_gonglue, "field 'mGonglue' and method 'onClick'");
    target.mGonglue = Utils.castView(view, R.id.user_get_gonglue, "field 'mGonglue'", TextView.class);
    gonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // unreadBadge and vermenuLayout get no listener. Making one of them clickable would need a new
    // retained field here and a matching cleanup step in unbind.
    target.unreadBadge = Utils.findRequiredViewAsType(source, R.id.msg_unread_badge, "field 'unreadBadge'", TextView.class);
    target.vermenuLayout = Utils.findRequiredViewAsType(source, R.id.user_ver_menu, "field 'vermenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_share_app, "field 'mShareApp' and method 'onClick'");
    target.mShareApp = Utils.castView(view, R.id.user_share_app, "field 'mShareApp'", TextView.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_help, "field 'mHelper' and method 'onClick'");
    target.mHelper = Utils.castView(view, R.id.user_help, "field 'mHelper'", TextView.class);
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_store_net, "field 'mAnnoce' and method 'onClick'");
    target.mAnnoce = Utils.castView(view, R.id.user_store_net, "field 'mAnnoce'", TextView.class);
    annoceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_about, "field 'mAbout' and method 'onClick'");
    target.mAbout = Utils.castView(view, R.id.user_about, "field 'mAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable binding. Any new clickable view should follow the same steps of
    // find, cast, retain and attach a listener.
    view = Utils.findRequiredView(source, R.id.cys_img, "field 'cysImg' and method 'onClick'");
    target.cysImg = Utils.castView(view, R.id.cys_img, "field 'cysImg'", ImageView.class);
    cysImgView = view;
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
    // The target is read and then nulled before anything else, so a second call hits the guard and
    // throws instead of working on fields that are already released.
    CenterNoFanliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to this view tree.
    target.headerLayout = null;
    target.userIcon = null;
    target.unloginLayout = null;
    target.loginBtn = null;
    target.loginedLayout = null;
    target.userPhone = null;
    target.userLevel = null;
    target.settingBtn = null;
    target.hormenuLayout = null;
    target.mZuji = null;
    target.mShoucang = null;
    target.mXiaoxi = null;
    target.mGonglue = null;
    target.unreadBadge = null;
    target.vermenuLayout = null;
    target.mShareApp = null;
    target.mHelper = null;
    target.mAnnoce = null;
    target.mAbout = null;
    target.cysImg = null;

    // Listeners are removed through the retained views because target's fields were nulled above.
    // Each anonymous listener captures target, so removing it also cuts the path from the view
    // back to the fragment.
    userIconView.setOnClickListener(null);
    userIconView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    zujiView.setOnClickListener(null);
    zujiView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    gonglueView.setOnClickListener(null);
    gonglueView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    annoceView.setOnClickListener(null);
    annoceView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cysImgView.setOnClickListener(null);
    cysImgView = null;
  }
}
