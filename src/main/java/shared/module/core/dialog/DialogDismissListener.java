/*
 * Lets a DialogCallback hear that a dialog has closed. Once set with setOnDismissListener, it
 * calls onClose on every dismissal, including one caused by a cancel.
 */
package shared.module.core.dialog;

import android.content.DialogInterface;

import ui.dialog.DialogCallback;

/**
 * Forwards the dialog's dismiss event to {@link DialogCallback#onClose()}.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final DialogCallback callback;

    public DialogDismissListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With a null callback the dismissal is ignored rather than throwing.
        if (callback != null) {
            callback.onClose();
        }
    }
}
