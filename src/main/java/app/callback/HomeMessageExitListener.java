package app.callback;

import a.a.a.b.g.g_2;

import android.text.TextUtils;

import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.main.activity.HomeActivity;

import app.dialog.ExitMessageDialog;
import app.support.AppUtil;
import ui.dialog.DialogCallback;

/**
 * Exit-message dialog actions. Each one records an event keyed by the message sid.
 */
public class HomeMessageExitListener implements DialogCallback {
    private final HomeActivity activity;
    private final MessageBean message;
    private final ExitMessageDialog callback;

    public HomeMessageExitListener(HomeActivity activity, MessageBean message, ExitMessageDialog callback) {
        this.activity = activity;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        g_2.c(1, message.getSid());
        // Link fallback order: crslink first, then crllink, then cllink. When all are empty,
        // nothing opens and the activity still finishes.
        String url = message.getCrslink();
        if (TextUtils.isEmpty(url)) {
            url = message.getCrllink();
            if (TextUtils.isEmpty(url)) {
                url = message.getCllink();
            }
        }
        // Dismissed before finish so the dialog does not outlive its activity.
        callback.dismiss();
        if (!TextUtils.isEmpty(url)) {
            String msg = "退出时:" + url;
            AppUtil.openTaobaoUrl(activity.getApplicationContext(), url);
        }
        activity.finish();
    }

    @Override
    public void onShow() {
        g_2.a(activity.getApplicationContext(), 0, message.getSid());
        g_2.c(0, message.getSid());
    }

    @Override
    public void onClose() {
        // Closing records the close and finishes the activity just as confirm does; only confirm
        // opens a link.
        g_2.a(activity.getApplicationContext(), 2, message.getSid());
        g_2.a(activity.getApplicationContext(), 1);
        g_2.c(2, message.getSid());
        activity.finish();
    }
}
