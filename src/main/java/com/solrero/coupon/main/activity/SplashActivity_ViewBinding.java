/*
 * Binds the img field of SplashActivity to the img_splash view in its layout, and clears it again
 * in unbind. unbind throws if the bindings were already cleared.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no img_splash view or if that view is not an
        // ImageView.
        target.img = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'img'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
