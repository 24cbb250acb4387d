package app.callback;

import com.solrero.coupon.main.activity.SettingChangeActivity;

import app.support.TickCallback;

/**
 * Drives the SMS button of the settings screen during the cooldown (seconds left).
 */
public class SmsCountdownListener extends TickCallback<Long> {

    private final SettingChangeActivity activity;

    public SmsCountdownListener(SettingChangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes false with the seconds left as text; for example, 42 gives "42秒后重试".
     */
    @Override
    public void onTick(Long seconds) {
        SettingChangeActivity.updateSmsSend(activity, false, seconds + "秒后重试");
    }

    /**
     * When the countdown ends, passes true and the original label.
     */
    @Override
    public void onFinish() {
        SettingChangeActivity.updateSmsSend(activity, true, "获取验证码");
    }
}
