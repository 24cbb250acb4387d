/*
 * Drives the SMS button during the resend countdown. Each tick disables it with a label showing
 * the remaining seconds. At the end it is re-enabled only if the phone field holds exactly 11
 * characters.
 */
package app.callback;

import android.text.TextUtils;

import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.LoginActivity;

import app.support.TickCallback;

public class LoginCountdownCallback extends TickCallback {

    private final LoginActivity activity;

    public LoginCountdownCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Object secondsLeft) {
        Long now = (Long) secondsLeft;
        // With secondsLeft 42 the label reads "42秒后重试"; the value must be a Long, or the cast
        // throws.
        LoginActivity.setSmsButtonState(activity, false, now + "秒后重试");
    }

    @Override
    public void onFinish() {
        boolean phoneValid = !(TextUtils.isEmpty(activity.phone.getText()) || !(activity.phone.getText().length() == 11));
        LoginActivity.setSmsButtonState(activity, phoneValid, activity.getString(R.string.get_sms_code));
    }
}
