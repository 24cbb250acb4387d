package app.dialog;

import android.app.Activity;

import com.solrero.coupon.R;

/**
 * Modal spinner while a login or register request runs.
 */
public class LoadingDialog extends ModalDialog {
    /**
     * Neither back nor a touch outside closes it; the caller must dismiss it.
     */
    public LoadingDialog(Activity activity) {
        super(activity, R.layout.dialog_loading);
    }
}
