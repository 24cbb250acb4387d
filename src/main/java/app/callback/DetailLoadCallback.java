/*
 * Handles the lookup of a stored detail: a found detail is shown on the page, and a missing one
 * triggers a network request.
 */
package app.callback;

import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.coupon.main.activity.DetailActivity;

import app.storage.QueryCallback;

/**
 * The stored detail of the detail page's item: shown when found, else fetched from the network.
 */
public class DetailLoadCallback extends QueryCallback<DetailBean> {

    private final DetailActivity activity;

    public DetailLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetailBean detail) {
        // onResult expects a non-null detail; the no-result case arrives through onEmpty instead.
        DetailActivity.setDetail(activity, detail);
        // Seller info is bound only when present, while the images are refreshed either way.
        if (detail.getSeller() != null) {
            DetailActivity.bindSellerFor(activity, detail.getSeller());
        }
        DetailActivity.refreshImages(activity, detail.getImages());
    }

    @Override
    public void onEmpty() {
        DetailActivity.requestDetail(activity);
    }
}
