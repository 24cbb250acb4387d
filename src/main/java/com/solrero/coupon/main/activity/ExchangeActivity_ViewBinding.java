/*
 * Wires the activity's title bar, back icon and parent list from the inflated layout into its
 * fields. Back-icon clicks go through a debouncing listener to onClicked. unbind clears those
 * fields and the listener.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.coupon.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  public ExchangeActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target fields are cleared.
   */
  public View backView;

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_toolbar, "field 'back' and method 'onClicked'");
    target.back = Utils.castView(view, R.id.left_toolbar, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", ParentRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.back = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
