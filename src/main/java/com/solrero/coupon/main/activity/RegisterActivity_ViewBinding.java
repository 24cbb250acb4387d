/*
 * Connects RegisterActivity's view fields to the views in its layout. Clicks from the back,
 * phone-clear, agreement and switch-to-login views go to onClicked through debounced listeners.
 * The constructor looks up each view by id, casts it to the field's type and keeps the views that
 * got listeners. unbind later nulls the activity's fields and removes those listeners; it may run
 * only once, and a second call throws because the target is already null.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks the bindings as cleared.
     */
    public RegisterActivity target;

    /**
     * The four View fields are kept only so unbind can remove the click listeners set on them.
     */
    public View backView;

    public View phoneClearView;

    public View argumentView;

    public View registerToLoginView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from the layout,
        // so a missing view fails at bind time rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on back reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        // Views without a click method are looked up and cast in a single call.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClear' and method 'onClicked'");
        target.phoneClear = Utils.castView(view, R.id.phone_clear, "field 'phoneClear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.psw = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'psw'", EditText.class);
        target.pswClear = Utils.findRequiredViewAsType(source, R.id.psw_clear, "field 'pswClear'", ImageView.class);
        target.smscode = Utils.findRequiredViewAsType(source, R.id.login_smscode_edit, "field 'smscode'", EditText.class);
        target.sendSmsBtn = Utils.findRequiredViewAsType(source, R.id.get_smscode, "field 'sendSmsBtn'", TextView.class);
        target.reg = Utils.findRequiredViewAsType(source, R.id.reg_bt, "field 'reg'", Button.class);
        view = Utils.findRequiredView(source, R.id.argument, "field 'argument' and method 'onClicked'");
        target.argument = Utils.castView(view, R.id.argument, "field 'argument'", TextView.class);
        argumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        // The switch-to-login view has no field in the activity; only its listener is set and the
        // view remembered.
        view = Utils.findRequiredView(source, R.id.register_to_login, "method 'onClicked'");
        registerToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Stops a second unbind, which would otherwise call into view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views after unbinding.
        target.back = null;
        target.phone = null;
        target.phoneClear = null;
        target.psw = null;
        target.pswClear = null;
        target.smscode = null;
        target.sendSmsBtn = null;
        target.reg = null;
        target.argument = null;

        // Each listener is cleared before its reference is dropped, so the views no longer hold
        // callbacks into the activity.
        backView.setOnClickListener(null);
        backView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        argumentView.setOnClickListener(null);
        argumentView = null;
        registerToLoginView.setOnClickListener(null);
        registerToLoginView = null;
    }
}
