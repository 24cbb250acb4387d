/*
 * Builds a ConfirmDialog from the exit layout and exposes its message view and two buttons. The
 * caller sets each button's text and click action, then calls show.
 */
package shared.module.core.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * Two-button exit confirmation.
 */
public class ExitDialog {
    public ConfirmDialog confirmDialog;
    public TextView messageView;

    public ExitDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_exit);
        messageView = confirmDialog.findViewById(R.id.exit_message);
    }

    /**
     * Replaces any click listener the button had. The dialog closes on this click only if the
     * listener calls dismiss itself.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        TextView button = confirmDialog.findViewById(R.id.exit_negative_btn);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        TextView button = confirmDialog.findViewById(R.id.exit_positive_btn);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void show() {
        confirmDialog.show();
    }

    public void dismiss() {
        // The isShowing check turns a repeated or early dismiss into a no-op, so it is fine to
        // call from several paths.
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
