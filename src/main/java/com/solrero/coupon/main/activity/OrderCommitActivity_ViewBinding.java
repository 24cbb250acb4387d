/*
 * Binds OrderCommitActivity's views from the inflated layout. The back button, the submit button
 * and the explanation link get debounced click listeners that all call activity.onClick, which
 * picks the action by view id. The other views are only looked up by type. unbind clears the
 * activity's fields and those three listeners, and throws if it is called a second time.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  public OrderCommitActivity target;

  /**
   * The three views that hold click listeners are kept so unbind can detach them.
   */
  public View backView;

  public View subBtnView;

  public View expdView;

  @UiThread
  public OrderCommitActivity_ViewBinding(final OrderCommitActivity activity, View source) {
    target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.order_commit_back_btn, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.order_commit_back_btn, "field 'back'", ImageView.class);
    backView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Each lookup throws if the layout lacks the id or the view has a different type.
    activity.oidLayout = Utils.findRequiredViewAsType(source, R.id.order_commit_oid_layout, "field 'oidLayout'", RelativeLayout.class);
    activity.oidEdtxt = Utils.findRequiredViewAsType(source, R.id.order_commit_oid_edtxt, "field 'oidEdtxt'", EditText.class);
    activity.alt = Utils.findRequiredViewAsType(source, R.id.alter_title, "field 'alt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_commit_sub_btn, "field 'subBtn' and method 'onClick'");
    activity.subBtn = Utils.castView(view, R.id.order_commit_sub_btn, "field 'subBtn'", Button.class);
    subBtnView=view;
    // Repeat taps arriving in quick succession are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.expa = Utils.findRequiredViewAsType(source, R.id.order_commit_alter_title, "field 'expa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.explanation_detail, "field 'expd' and method 'onClick'");
    activity.expd = Utils.castView(view, R.id.explanation_detail, "field 'expd'", TextView.class);
    expdView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw.
    this.target = null;

    target.back = null;
    target.oidLayout = null;
    target.oidEdtxt = null;
    target.alt = null;
    target.subBtn = null;
    target.expa = null;
    target.expd = null;

    backView.setOnClickListener(null);
    backView = null;
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    expdView.setOnClickListener(null);
    expdView = null;
  }
}
