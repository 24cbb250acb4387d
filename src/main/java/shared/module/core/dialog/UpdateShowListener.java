package shared.module.core.dialog;

import android.content.DialogInterface;

import ui.dialog.DialogCallback;

/**
 * Forwards the dialog's show event to {@link DialogCallback#onShow()}.
 */
public class UpdateShowListener implements DialogInterface.OnShowListener {
    private final DialogCallback callback;

    public UpdateShowListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (callback != null) {
            callback.onShow();
        }
    }
}
