package shared.module.core.dialog;

import android.view.View;

import ui.dialog.DialogCallback;

/**
 * Forwards a click on the dialog's confirm control to {@link DialogCallback#onConfirm()}.
 */
public class DialogConfirmListener implements View.OnClickListener {
    private final DialogCallback callback;

    public DialogConfirmListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A null callback is allowed. The click then does nothing instead of throwing.
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
