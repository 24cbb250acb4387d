package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * A modal dialog that shows a layout and is not cancelled by the user; base of the loading
 * dialogs.
 */
public class ModalDialog {
    public Dialog dialog;

    public ModalDialog(Activity activity, int layoutId) {
        dialog = new ConfirmDialog(activity, layoutId);
        // Neither back nor a touch outside closes it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * show and dismiss check the current state, so repeated calls have no effect.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
