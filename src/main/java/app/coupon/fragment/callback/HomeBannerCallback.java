package app.coupon.fragment.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.BannerBean;
import com.solrero.coupon.main.fragment.HomeFragment;

import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Top banners of the home page: fills banners and, in the same order, bannerUrls, then sets up
 * the pager. An empty answer keeps the current banners; every answer ends the refresh.
 */
public class HomeBannerCallback extends HttpCallback {

    private final HomeFragment fragment;

    public HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        List<BannerBean> list = TextUtils.isEmpty(body) ? null : JSON.parseArray(body, BannerBean.class);
        if (list != null && list.size() > 0) {
            // Built in list order, so bannerUrls[i] is the icon of banners[i].
            List<String> urls = new ArrayList<>();
            for (BannerBean bean : list) {
                urls.add(bean.getBicon());
            }
            fragment.banners = list;
            fragment.bannerUrls = urls;
            HomeFragment.setupBannerPager(fragment);
        }
        // Called whether or not the banners changed.
        fragment.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure keeps the current banners.
        fragment.onRefreshComplete();
    }
}
