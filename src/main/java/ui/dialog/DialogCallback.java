package ui.dialog;

/**
 * What a dialog reports to its caller: shown, confirmed, closed (dismissed) and cancelled.
 */
public interface DialogCallback {
    default void onShow() {
    }

    /**
     * onConfirm and onClose have no default, so every implementer must provide both.
     */
    void onConfirm();

    void onClose();

    default void onCancel() {
    }
}
