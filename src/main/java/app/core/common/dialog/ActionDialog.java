package app.core.common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * Bottom sheet shown on a long press on a web image: save ({@code dialog_save_btn}, bound by the
 * caller) or cancel.
 */
public class ActionDialog {
    public ConfirmDialog confirmDialog;

    /**
     * Pinned to the bottom of the window at full width; the cancel button dismisses.
     */
    public ActionDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_action);
        confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmDialog.setButtonClickListener(R.id.dialog_cancel_btn, v -> dismiss());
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
