/*
 * Parses the body as a WareBean array and passes only its first element to
 * HomeActivity.handleWareClick. An empty body, an empty array or a null first element leads to no
 * action, and so does any failure.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.main.activity.HomeActivity;

import app.http.HttpCallback;

import java.util.List;

/**
 * Daily recommendation: opens the first ware from the response as if it had been clicked.
 */
public class HomeRecommendCallback extends HttpCallback {

    private final HomeActivity activity;

    public HomeRecommendCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        if (!TextUtils.isEmpty(body)) {
            List<WareBean> wares = JSON.parseArray(body, WareBean.class);
            if (null != wares && wares.size() > 0) {
                WareBean ware = wares.get(0);
                if (null != ware) {
                    HomeActivity.handleWareClick(activity, ware);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
