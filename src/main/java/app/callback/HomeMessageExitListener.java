/*
 * Handles the message dialog shown when leaving HomeActivity: every outcome reports against the
 * message's sid, and confirming and closing both finish the activity. Confirming opens the
 * message's link in Taobao, while closing also reports action 1 without a sid.
 */
package app.callback;

import app.api.ApiClient;

import android.text.TextUtils;

import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.main.activity.HomeActivity;

import app.dialog.ExitMessageDialog;
import app.support.AppUtil;
import ui.dialog.DialogCallback;

public class HomeMessageExitListener implements DialogCallback {
    private final HomeActivity activity;
    private final MessageBean message;
    private final ExitMessageDialog dialog;

    public HomeMessageExitListener(HomeActivity activity, MessageBean message, ExitMessageDialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ApiClient.logEvent(1, message.getSid());
        // The link is the first non-empty of crslink, crllink and cllink; for example, an empty
        // crslink and a set crllink opens crllink, and if all three are empty nothing opens.
        String url = message.getCrslink();
        if (TextUtils.isEmpty(url)) {
            url = message.getCrllink();
            if (TextUtils.isEmpty(url)) {
                url = message.getCllink();
            }
        }
        // The dialog is dismissed before the link opens and before the activity finishes.
        dialog.dismiss();
        if (!TextUtils.isEmpty(url)) {
            AppUtil.openTaobaoUrl(activity.getApplicationContext(), url);
        }
        activity.finish();
    }

    @Override
    public void onShow() {
        ApiClient.reportAction(activity.getApplicationContext(), 0, message.getSid());
        ApiClient.logEvent(0, message.getSid());
    }

    @Override
    public void onClose() {
        ApiClient.reportAction(activity.getApplicationContext(), 2, message.getSid());
        ApiClient.reportAction(activity.getApplicationContext(), 1);
        ApiClient.logEvent(2, message.getSid());
        activity.finish();
    }
}
