/*
 * Parses the splash banner list and, for every banner with a non-empty bicon, builds a Glide
 * bitmap request for that icon on the application context. An empty body returns before parsing,
 * and an empty or null list does nothing.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.BannerBean;
import com.solrero.coupon.main.activity.SplashActivity;

import com.bumptech.glide.Glide;
import app.http.HttpCallback;

import java.util.List;

public class SplashBannerCallback extends HttpCallback {

    private final SplashActivity activity;

    public SplashBannerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        List<BannerBean> datas = JSON.parseArray(result, BannerBean.class);
        if (null != datas && datas.size() > 0) {
            for (BannerBean bean : datas) {
                // preload the banner icon
                if (!TextUtils.isEmpty(bean.getBicon())) {
                    // The try sits inside the loop, so an exception for one banner is printed and
                    // the remaining banners are still handled.
                    try {
                        Glide.with(activity.getApplicationContext()).asBitmap().load(bean.getBicon());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
