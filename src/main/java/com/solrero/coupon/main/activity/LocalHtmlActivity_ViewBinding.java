/*
 * Connects LocalHtmlActivity's view fields to the views in its layout and sends back-icon clicks
 * to its onClick; unbind undoes both.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class LocalHtmlActivity_ViewBinding implements Unbinder {
    public LocalHtmlActivity target;

    /**
     * Kept so unbind can still detach the back icon's listener after the activity's fields are
     * cleared.
     */
    public View view2131231049;

    @UiThread
    public LocalHtmlActivity_ViewBinding(final LocalHtmlActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this view, and the description string names
        // the field and method in the error.
        view = Utils.findRequiredView(source, R.id.local_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.local_back, "field 'mBack'", ImageView.class);
        view2131231049 = view;
        // The debouncing listener drops clicks that arrive before the main thread has finished
        // handling the previous one, so a fast double tap finishes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.local_title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.local_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalHtmlActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mWebView = null;

        view2131231049.setOnClickListener(null);
        view2131231049 = null;
    }
}
