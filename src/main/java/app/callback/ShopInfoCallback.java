/*
 * Shows a fetched item detail on the detail page in the same order as the stored-detail path does,
 * then saves it to Realm in the background.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.coupon.main.activity.DetailActivity;

import app.http.HttpCallback;
import app.storage.DetailBeanSaver;

/**
 * Full item detail (with seller) for the detail page: shows it and stores it.
 */
public class ShopInfoCallback extends HttpCallback {

    private final DetailActivity activity;

    public ShopInfoCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        DetailBean detail = TextUtils.isEmpty(body) ? null : JSON.parseObject(body, DetailBean.class);
        // An empty or unparsable answer changes nothing on the page.
        if (detail == null) {
            return;
        }
        DetailActivity.setDetail(activity, detail);
        if (detail.getSeller() != null) {
            DetailActivity.bindSellerFor(activity, detail.getSeller());
        }
        DetailActivity.refreshImages(activity, detail.getImages());
        if (activity.detailStore != null && activity.detailStore.realm != null) {
            // The save runs as a DetailBeanSaver transaction whose task goes into activeTask, a
            // different field from the detailTask used when the images are reloaded.
            activity.detailStore.activeTask = activity.detailStore.realm.executeTransactionAsync(new DetailBeanSaver(detail));
        }
    }
}
