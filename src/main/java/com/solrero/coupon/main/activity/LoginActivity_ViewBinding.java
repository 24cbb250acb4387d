/*
 * Connects LoginActivity's view fields to the views in activity_login. It sends clicks on the back
 * icon, both clear icons, the register text and the agreement text to onClicked, and unbind undoes
 * all of this. The login and send-SMS buttons are only looked up here, because LoginActivity
 * registers its own onClick for them in setupViews. Each view that gets a listener is also kept in
 * a field, so unbind can detach the listener after the activity's fields are nulled.
 */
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

import com.solrero.coupon.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * In order, these hold the back icon, phone clear icon, password clear icon, register text and
     * agreement text, each given a listener below.
     */
    public View view2131231054;
    public View view2131231059;
    public View view2131231061;
    public View view2131231063;
    public View view2131231053;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup throws if the view is missing or has the wrong type, and the description
        // string names the field in the error.
        view = Utils.findRequiredView(source, R.id.login_back, "field 'back' and method 'onClicked'");
        target.back = Utils.castView(view, R.id.login_back, "field 'back'", ImageView.class);
        view2131231054 = view;
        // All five listeners are debouncing, so a click that comes before the main thread has
        // finished the previous one is dropped; each passes the view to onClicked, which switches
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'phoneClear' and method 'onClicked'");
        target.phoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'phoneClear'", ImageView.class);
        view2131231059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.pswLayout = Utils.findRequiredViewAsType(source, R.id.login_psw_layout, "field 'pswLayout'", RelativeLayout.class);
        target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_psw_clear, "field 'pswClear' and method 'onClicked'");
        target.pswClear = Utils.castView(view, R.id.login_psw_clear, "field 'pswClear'", ImageView.class);
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.smsLayout = Utils.findRequiredViewAsType(source, R.id.login_sms_layout, "field 'smsLayout'", RelativeLayout.class);
        target.smscode = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'smscode'", EditText.class);
        // sendSmsBtn and login get no listener here; setupViews makes the activity their click
        // listener and starts them unclickable.
        target.sendSmsBtn = Utils.findRequiredViewAsType(source, R.id.login_sms_send, "field 'sendSmsBtn'", TextView.class);
        target.cbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'cbox'", CheckBox.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login'", Button.class);
        view = Utils.findRequiredView(source, R.id.login_register, "field 'reg' and method 'onClicked'");
        target.reg = Utils.castView(view, R.id.login_register, "field 'reg'", TextView.class);
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement, "field 'argument' and method 'onClicked'");
        target.argument = Utils.castView(view, R.id.login_agreement, "field 'argument'", TextView.class);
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
        // A second unbind call fails here instead of reaching the fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is cleared, including those that got no listener here.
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

        // Listeners are removed through the kept references, since the activity's fields are
        // already null.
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
