/*
 * After a successful exchange submission, shows a toast telling the user to send the withdrawal
 * code to customer service and then reloads records. A failure shows an error toast.
 */
package app.callback;

import com.solrero.coupon.main.activity.ExchangeActivity;

import app.http.HttpCallback;
import app.support.AppUtil;

public class ExchangeSubmitCallback extends HttpCallback {

    private final ExchangeActivity activity;

    public ExchangeSubmitCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtil.showToast("提交成功,请复制取款码发送至客服微信获取返利");
        if (activity.autoRefreshBox.isChecked()) {
            activity.loadExchangeRecords();
        } else {
            // In this branch the box is unchecked, so this always checks it; records are loaded
            // directly only when it was already checked.
            activity.autoRefreshBox.setChecked(!activity.autoRefreshBox.isChecked());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        AppUtil.showToast("兑换失败,请联系客服微信");
    }
}
