/*
 * Chooses between an update prompt and the assort ad after a version check. The update dialog is
 * shown only when the body parses to a Version with a non-empty src. Every other outcome,
 * including request failure, shows the assort ad instead.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.Version;
import com.solrero.coupon.main.activity.HomeActivity;

import app.http.HttpCallback;

public class HomeVersionCallback extends HttpCallback {

    private final HomeActivity activity;

    public HomeVersionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            Version version = JSON.parseObject(result, Version.class);
            if (null != version) {
                String srcUrl = version.getSrc();
                if (!TextUtils.isEmpty(srcUrl)) {
                    HomeActivity.showUpdateDialog(activity, srcUrl);
                    // The return keeps the ad from also being shown once the update dialog is up.
                    return;
                }
            }
        }
        HomeActivity.showAssortAd(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        HomeActivity.showAssortAd(activity);
    }
}
