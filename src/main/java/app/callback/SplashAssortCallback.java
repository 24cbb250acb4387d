/*
 * Keeps the raw assort response body on SplashActivity; an empty body leaves any earlier
 * assortData as it was.
 */
package app.callback;

import android.text.TextUtils;

import com.solrero.coupon.main.activity.SplashActivity;

import app.http.HttpCallback;

public class SplashAssortCallback extends HttpCallback {

    private final SplashActivity activity;

    public SplashAssortCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.assortData = result;
        }
    }
}
