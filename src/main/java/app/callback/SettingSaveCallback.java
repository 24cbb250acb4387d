package app.callback;

import com.solrero.coupon.main.activity.SettingChangeActivity;

import app.http.HttpCallback;
import app.support.AppUtil;

/**
 * Answer of the password / WeChat id change: on success the screen returns the new value.
 */
public class SettingSaveCallback extends HttpCallback {

    private final SettingChangeActivity activity;

    public SettingSaveCallback(SettingChangeActivity activity, String phone, String code) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // changed is set before onBackPressed, the step that hands the new value back.
        activity.changed = true;
        AppUtil.showToast(activity.type == 0 ? "密码修改成功" : "微信号修改成功");
        // Only the WeChat id change (type 1) is written through the presenter; a password change
        // is not.
        if (activity.type == 1 && activity.presenter != null) {
            activity.presenter.updateWechatAsync(activity.pid, activity.newValue, () -> {
            });
            // the update is not kept as a task, so onDestroy, which follows at once, cannot cancel it
            activity.presenter.secondTask = null;
        }
        activity.onBackPressed();
    }

    @Override
    public void onFailure(int code, String msg) {
        AppUtil.showToast("修改失败,请检查验证码后重试");
    }
}
