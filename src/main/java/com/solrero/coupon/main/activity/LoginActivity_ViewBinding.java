package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View view2131231054;
    public View view2131231059;
    public View view2131231061;
    public View view2131231063;
    public View view2131231053;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131231054, "field 'back' and method 'onClicked'");
        target.back = Utils.castView(view, 2131231054, "field 'back'", ImageView.class);
        view2131231054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, 2131231058, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, 2131231059, "field 'phoneClear' and method 'onClicked'");
        target.phoneClear = Utils.castView(view, 2131231059, "field 'phoneClear'", ImageView.class);
        view2131231059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.pswLayout = Utils.findRequiredViewAsType(source, 2131231062, "field 'pswLayout'", RelativeLayout.class);
        target.psw = Utils.findRequiredViewAsType(source, 2131231060, "field 'psw'", EditText.class);
        view = Utils.findRequiredView(source, 2131231061, "field 'pswClear' and method 'onClicked'");
        target.pswClear = Utils.castView(view, 2131231061, "field 'pswClear'", ImageView.class);
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.smsLayout = Utils.findRequiredViewAsType(source, 2131231064, "field 'smsLayout'", RelativeLayout.class);
        target.smscode = Utils.findRequiredViewAsType(source, 2131231065, "field 'smscode'", EditText.class);
        target.sendSmsBtn = Utils.findRequiredViewAsType(source, 2131231066, "field 'sendSmsBtn'", TextView.class);
        target.cbox = Utils.findRequiredViewAsType(source, 2131231052, "field 'cbox'", CheckBox.class);
        target.login = Utils.findRequiredViewAsType(source, 2131231055, "field 'login'", Button.class);
        view = Utils.findRequiredView(source, 2131231063, "field 'reg' and method 'onClicked'");
        target.reg = Utils.castView(view, 2131231063, "field 'reg'", TextView.class);
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231053, "field 'argument' and method 'onClicked'");
        target.argument = Utils.castView(view, 2131231053, "field 'argument'", TextView.class);
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.phone = null;
        target.phoneClear = null;
        target.pswLayout = null;
        target.psw = null;
        target.pswClear = null;
        target.smsLayout = null;
        target.smscode = null;
        target.sendSmsBtn = null;
        target.cbox = null;
        target.login = null;
        target.reg = null;
        target.argument = null;

        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231059.setOnClickListener(null);
        view2131231059 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
    }
}
