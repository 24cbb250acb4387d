/*
 * Turns a successful link conversion for one collected ware into share options on CollectActivity.
 * The short URL, click URL and tbk_pwd code from the result are set on a WareBean built by
 * WareBean.parse from the stored ware. They are also saved through the presenter, and the share
 * options are shown before the share popup closes. On failure the share loader is dismissed and an
 * error toast is shown.
 */
package app.callback;

import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.ConvertBean;
import com.solrero.coupon.main.activity.CollectActivity;

import app.http.convert.ConvertCallback;
import app.support.AppUtil;

public class CollectConvertCallback extends ConvertCallback {

    private final CollectActivity activity;
    private final WareBean wareBean;

    public CollectConvertCallback(CollectActivity activity, WareBean wareBean) {
        this.activity = activity;
        this.wareBean = wareBean;
    }

    @Override
    public void onSuccess(ConvertBean result) {
        String short_url = result.getCoupon_short_url();
        String full_url = result.getCoupon_click_url();
        String code = result.getTbk_pwd();
        WareBean newWare = WareBean.parse(wareBean);
        newWare.setCrslink(short_url);
        newWare.setCrllink(full_url);
        newWare.setCrtoken(code);
        // The presenter is keyed by the sid of the ware given to the constructor, not by newWare.
        activity.collectPresenter.updateLinks(wareBean.getSid(), short_url, full_url, code);
        activity.showShareOptions(newWare);
        activity.dismissSharePopup();
    }

    @Override
    public void onFailure(int code, Exception e) {
        CollectActivity.dismissShareLoader(activity);
        AppUtil.showToast("获取图文信息失败");
    }
}
