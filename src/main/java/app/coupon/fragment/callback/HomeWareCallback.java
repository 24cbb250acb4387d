package app.coupon.fragment.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.main.fragment.HomeFragment;

import app.http.HttpCallback;

import java.util.List;

/**
 * The home page's horizontal coupon strip: fills wareBeans and its adapter. An empty answer
 * keeps the current list; every answer ends the refresh.
 */
public class HomeWareCallback extends HttpCallback {

    private final HomeFragment fragment;

    public HomeWareCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        List<WareBean> list = TextUtils.isEmpty(body) ? null : JSON.parseArray(body, WareBean.class);
        if (list != null && list.size() > 0) {
            fragment.wareBeans = list;
            if (fragment.horizontalAdapter != null) {
                fragment.horizontalAdapter.setNewData(fragment.wareBeans);
            }
        }
        fragment.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.onRefreshComplete();
    }
}
