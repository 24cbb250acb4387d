/*
 * Lets a DialogCallback hear that a dialog has appeared. NewUserGuideDialog sets it with
 * setOnShowListener, and it then calls onShow each time the dialog is shown.
 */
package shared.module.core.dialog;

import android.content.DialogInterface;

import ui.dialog.DialogCallback;

/**
 * Forwards the dialog's show event to {@link DialogCallback#onShow()}.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    private final DialogCallback callback;

    public DialogShowListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A null callback drops the event instead of throwing.
        if (callback != null) {
            callback.onShow();
        }
    }
}
