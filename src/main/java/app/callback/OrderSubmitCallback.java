/*
 * After an order is submitted, shows a success toast, opens OrderListActivity with the extra
 * "type" set to 1 and finishes the commit screen so it leaves the back stack. A failure shows a
 * toast saying the order was not found or was already submitted.
 */
package app.callback;

import android.content.Intent;

import com.solrero.coupon.main.activity.OrderCommitActivity;
import com.solrero.coupon.main.activity.OrderListActivity;

import app.http.HttpCallback;
import app.support.AppUtil;

public class OrderSubmitCallback extends HttpCallback {

    private final OrderCommitActivity activity;

    public OrderSubmitCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AppUtil.showToast("提交成功");
        Intent intent = new Intent(activity.getApplicationContext(), OrderListActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        AppUtil.showToast("未找到此订单或订单已提交");
    }
}
