/*
 * Dialog callbacks for the first-enter feature prompt on HomeActivity: showing, confirming and
 * closing log events 1, 2 and 3 respectively. Confirming also opens RegisterActivity and records
 * stat 4.
 */
package app.callback;

import app.api.ApiClient;

import android.content.Intent;

import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.RegisterActivity;

import ui.dialog.DialogCallback;

public class HomeFirstEnterListener implements DialogCallback {
    private final HomeActivity activity;

    public HomeFirstEnterListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        ApiClient.logEvent(1, "new function show for first enter.");
    }

    @Override
    public void onConfirm() {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
            // The result returns to HomeActivity with request code 3002; if this call throws, the
            // stat and the click log are skipped, since both come after it.
            activity.startActivityForResult(intent, 3002);
            ApiClient.recordStat(activity.getApplicationContext(), 4);
            ApiClient.logEvent(2, "new function click for first enter.");
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onClose() {
        ApiClient.logEvent(3, "new function close for first enter.");
    }
}
