/*
 * Parses the whole body as a GiftBean array; a non-empty result replaces giftList and refreshes
 * hongbaoAdapter, and anything else falls through to onFailure.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.user.GiftBean;
import com.solrero.coupon.main.activity.ExchangeActivity;

import app.http.HttpCallback;

import java.util.List;

public class ExchangeGiftCallback extends HttpCallback {

    private final ExchangeActivity activity;

    public ExchangeGiftCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        List<GiftBean> datas = JSON.parseArray(result, GiftBean.class);
        if (null != datas && datas.size() > 0) {
            activity.giftList = datas;
            activity.hongbaoAdapter.setNewData(activity.giftList);
            return;
        }
        onFailure(-1, "");
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure clears the adapter only when no gift list is loaded yet, so a list shown
        // earlier survives a failed refresh.
        if (null == activity.giftList || activity.giftList.size() <= 0) {
            activity.hongbaoAdapter.setNewData(null);
        }
    }
}
