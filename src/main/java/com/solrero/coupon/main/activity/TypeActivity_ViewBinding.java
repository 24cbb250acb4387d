/*
 * Connects TypeActivity's fields to views looked up by id in the given root view, and routes
 * clicks on the back view and the scroll-to-top view to the activity's onClick through debouncing
 * listeners. unbind reverses this by nulling every bound field and detaching both listeners, and
 * it may run only once per binding.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;

public class TypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public TypeActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  public View viewBack;

  public View viewMoveTop;

  @UiThread
  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type, so the
    // layout must contain every id bound here.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.app_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_nav_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.app_nav_back, "field 'mBack'", TextView.class);
    viewBack = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to
    // TypeActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.app_nav_img, "field 'mTitleImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.app_nav_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_bottom_layout, "field 'moveTop' and method 'onClick'");
    target.moveTop = Utils.castView(view, R.id.main_bottom_layout, "field 'moveTop'", FrameLayout.class);
    viewMoveTop = view;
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
    TypeActivity target = this.target;
    // A second unbind fails here instead of touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

	target.mTitleLayout = null;
	target.mBack = null;
	target.mTitleImg = null;
	target.mTitleText = null;
	target.mRefreshLayout = null;
	target.mRecyclerView = null;
	target.moveTop = null;

    // Listeners are detached so the views no longer call into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoveTop.setOnClickListener(null);
    viewMoveTop = null;
  }
}
