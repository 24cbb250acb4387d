/*
 * Writes the converted links (short URL, click URL, tbk_pwd code) straight into DetailActivity's
 * current ware and persists them through wareStore under that ware's sid. It then hides the
 * loading view and opens the share menu. On failure it hides loading through the static helper and
 * shows an error toast.
 */
package app.callback;

import com.solrero.core.bean.wxy.ConvertBean;
import com.solrero.coupon.main.activity.DetailActivity;

import app.http.convert.ConvertCallback;
import app.support.AppUtil;

public class DetailConvertCallback extends ConvertCallback {

    private final DetailActivity activity;

    public DetailConvertCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConvertBean result) {
        String short_url = result.getCoupon_short_url();
        String full_url = result.getCoupon_click_url();
        String code = result.getTbk_pwd();
        activity.ware.setCrslink(short_url);
        activity.ware.setCrllink(full_url);
        activity.ware.setCrtoken(code);
        activity.wareStore.updateLinks(activity.ware.getSid(), short_url, full_url, code);
        activity.dismissLoading();
        // The ware handed to the share menu already carries the three new links set above.
        activity.showShareMenu(activity.ware);
    }

    @Override
    public void onFailure(int code, Exception e) {
        DetailActivity.dismissLoadingFor(activity);
        AppUtil.showToast("获取图文信息失败");
    }
}
