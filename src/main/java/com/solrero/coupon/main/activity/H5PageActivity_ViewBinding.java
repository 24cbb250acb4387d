/*
 * Connects H5PageActivity to its inflated layout. The constructor finds the header, back icon,
 * title, refresh icon, progress bar and WebView by id and stores them in the activity's public
 * fields, and sends back and refresh clicks to the activity's onClick through debouncing
 * listeners. unbind reverses this and may run only once.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class H5PageActivity_ViewBinding implements Unbinder {
  public H5PageActivity target;
  public View backView;
  public View refreshView;

  @UiThread
  public H5PageActivity_ViewBinding(H5PageActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.h5_head, "field 'headLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.h5_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.h5_back, "field 'mBack'", ImageView.class);
    // The view is kept here so that unbind can remove its listener after the activity field has
    // been nulled.
    backView = view;
    // DebouncingOnClickListener drops repeat taps that arrive within the same main-thread pass, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.h5_title, "field 'mTitle'", TextView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.h5_refresh, "field 'mRefresh' and method 'onClick'");
    target.mRefresh = Utils.castView(view1, R.id.h5_refresh, "field 'mRefresh'", ImageView.class);
    refreshView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.h5_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.h5_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mProgressBar = null;
    target.mWebView = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
