package shared.module.core.dialog;

import android.app.Activity;
import android.view.View;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;
import ui.dialog.DialogCallback;

/**
 * First-run dialog that presents the new feature; its button is {@code image_dialog_btn}, bound
 * by the caller. The close control dismisses.
 */
public class NewFunctionDialog {
    public ConfirmDialog confirmDialog;

    public NewFunctionDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_new_function);
        // The close control only dismisses. It never reaches onConfirm.
        confirmDialog.setButtonClickListener(R.id.image_dialog_close, v -> dismiss());
    }

    /**
     * The button's action: confirm, then close the dialog.
     */
    public void handleButton(DialogCallback callback, View view) {
        // onConfirm runs before the dialog closes. A null callback throws here, and the dialog
        // then stays open.
        callback.onConfirm();
        dismiss();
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
