package app.coupon.core.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * Bottom share sheet with five buttons: share_btn_all, share_btn_moment, share_btn_wechat,
 * share_btn_token and share_btn_link. The cancel control dismisses.
 */
public class ShareOptionsDialog {
    /**
     * The buttons that share one listener. An id missing from the layout is skipped by
     * ConfirmDialog.
     */
    private static final int[] BUTTONS = {R.id.share_btn_all, R.id.share_btn_moment,
            R.id.share_btn_wechat, R.id.share_btn_token, R.id.share_btn_link};

    public ConfirmDialog confirmDialog;

    /**
     * Pinned to the bottom of the window at full width.
     */
    public ShareOptionsDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.popup_share_options);
        confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmDialog.setButtonClickListener(R.id.share_btn_cancel, v -> dismiss());
    }

    /**
     * Sets the one listener of all five buttons; it tells them apart by id.
     */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        // Calling again replaces the listener on every button; null leaves them without one.
        for (int id : BUTTONS) {
            confirmDialog.setButtonClickListener(id, listener);
        }
    }

    public void show() {
        confirmDialog.show();
    }

    public void dismiss() {
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
