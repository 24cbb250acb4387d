/*
 * When confirmed, marks the new-user guide as seen and switches HomeActivity's radio group to the
 * message button; showing and closing do nothing.
 */
package app.callback;

import app.api.ApiClient;

import com.solrero.coupon.main.activity.HomeActivity;

import ui.dialog.DialogCallback;

public class HomeNewUserGuideListener implements DialogCallback {
    private final HomeActivity activity;

    public HomeNewUserGuideListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onConfirm() {
        try {
            // The preference is written before the check, so if writing throws, the tab switch is
            // skipped as well.
            ApiClient.putPreference(activity.getApplicationContext(), "new_user_guide", Boolean.valueOf(true));
            activity.mGroup.check(activity.msgBtn.getId());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onClose() {
    }
}
