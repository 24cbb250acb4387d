/*
 * Update-dialog callbacks for HomeActivity: showing records dialog status 0. Confirming records
 * status 1, dismisses the dialog, opens the URL given at construction in a browser and finishes
 * HomeActivity. Closing records nothing, so the status stays at 0.
 */
package app.callback;

import app.api.ApiClient;

import com.solrero.coupon.main.activity.HomeActivity;

import app.dialog.UpdateDialog;
import ui.dialog.DialogCallback;

public class HomeUpdateListener implements DialogCallback {
    private final HomeActivity activity;
    private final UpdateDialog dialog;
    private final String url;

    public HomeUpdateListener(HomeActivity activity, UpdateDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onConfirm() {
        ApiClient.setDialogStatus(activity, 1);
        dialog.dismiss();
        HomeActivity.openBrowser(activity, url);
        activity.finish();
    }

    @Override
    public void onShow() {
        ApiClient.setDialogStatus(activity, 0);
    }

    @Override
    public void onClose() {
    }
}
