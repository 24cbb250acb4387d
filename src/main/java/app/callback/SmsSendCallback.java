package app.callback;

import com.solrero.coupon.main.activity.SettingChangeActivity;

import app.http.HttpCallback;
import app.support.AppUtil;

/**
 * Answer of the SMS code request on the settings screen; only a failure is shown.
 */
public class SmsSendCallback extends HttpCallback {

    public SmsSendCallback(SettingChangeActivity activity) {
    }

    /**
     * Only the failure hook is overridden, so a success answer does nothing here.
     */
    @Override
    public void onFailure(int code, String msg) {
        AppUtil.showToast("验证码发送失败");
    }
}
