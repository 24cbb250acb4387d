package app.dialog;

import android.app.Activity;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * Update prompt. The update button is {@code update_btn}, bound by the caller; the close control
 * dismisses.
 */
public class UpdateDialog {
    public ConfirmDialog confirmDialog;

    /**
     * The update button stays unbound here; the caller binds it through confirmDialog.
     */
    public UpdateDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_update);
        confirmDialog.setButtonClickListener(R.id.update_close_btn, v -> dismiss());
    }

    public void show() {
        confirmDialog.show();
    }

    /**
     * Dismisses only while showing, so a second call does nothing.
     */
    public void dismiss() {
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
