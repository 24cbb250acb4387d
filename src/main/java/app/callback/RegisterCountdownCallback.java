/*
 * Drives the register screen's SMS button during the resend countdown. Every tick disables it with
 * the remaining seconds in its label. At the end it is enabled again only when the phone field has
 * exactly 11 characters.
 */
package app.callback;

import android.text.TextUtils;

import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.RegisterActivity;

import app.support.TickCallback;

public class RegisterCountdownCallback extends TickCallback {

    private final RegisterActivity activity;

    public RegisterCountdownCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Object secondsLeft) {
        Long now = (Long) secondsLeft;
        RegisterActivity.updateSmsButton(activity, false, now + "秒后重试");
    }

    @Override
    public void onFinish() {
        boolean phoneValid = !(TextUtils.isEmpty(activity.phone.getText()) || !(activity.phone.getText().length() == 11));
        RegisterActivity.updateSmsButton(activity, phoneValid, activity.getString(R.string.get_sms_code));
    }
}
