/*
 * Puts a newly fetched list of detail images on the detail page, then saves it in the background
 * in the Realm store under the item's sid.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.coupon.main.activity.DetailActivity;

import app.http.HttpCallback;
import io.realm.Realm;
import app.storage.DetailStore;

/**
 * Reloads the detail images (item_detail) of the detail page and stores them with the detail.
 */
public class DetailItemsCallback extends HttpCallback {

    private final DetailActivity activity;

    public DetailItemsCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        final DetailBean detail = TextUtils.isEmpty(body) ? null : JSON.parseObject(body, DetailBean.class);
        // An empty or unparsable answer, or one with no images, leaves both the page and the store
        // as they were.
        if (detail == null || detail.getItem_detail() == null || detail.getItem_detail().size() <= 0) {
            return;
        }
        activity.detailImages = detail.getItem_detail();
        activity.detailImageAdapter.setNewData(activity.detailImages);
        // sid is read now, on the calling thread, because the transaction body runs later on
        // Realm's background thread.
        final String sid = activity.ware.getSid();
        if (activity.detailStore != null && activity.detailStore.realm != null) {
            // The running task is kept in detailStore.detailTask; with no store or realm the
            // images still show but are not saved.
            activity.detailStore.detailTask = activity.detailStore.realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DetailStore.setDetailItem(sid, detail.getItem_detail(), realm);
                }
            });
        }
    }
}
