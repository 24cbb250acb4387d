package shared.module.core.dialog;

import android.app.Activity;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;
import ui.dialog.DialogCallback;

/**
 * New-user guide dialog: points the new user to the message tab.
 */
public class NewUserGuideDialog {
    public ConfirmDialog confirmDialog;

    public NewUserGuideDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_new_user_guide);
        confirmDialog.setButtonClickListener(R.id.guide_close_btn, v -> dismiss());
    }

    /**
     * Reports show, confirm (the guide button, which then closes the dialog) and close.
     */
    public void setConfirmListener(DialogCallback callback) {
        // callback must not be null. The confirm lambda calls it directly, unlike the show and
        // dismiss listeners, which skip a null callback.
        confirmDialog.setOnShowListener(new DialogShowListener(callback));
        confirmDialog.setButtonClickListener(R.id.guide_confirm_btn, v -> {
            callback.onConfirm();
            // Confirming also dismisses, so onClose follows onConfirm through the dismiss listener
            // set below.
            dismiss();
        });
        confirmDialog.setOnDismissListener(new DialogDismissListener(callback));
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
