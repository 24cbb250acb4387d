package app.dialog;

import android.app.Activity;

import com.solrero.coupon.R;

/**
 * Modal spinner while a share link or poster is prepared.
 */
public class ShareLoadingDialog extends ModalDialog {
    /**
     * Neither back nor a touch outside closes it; the caller must dismiss it.
     */
    public ShareLoadingDialog(Activity activity) {
        super(activity, R.layout.dialog_share_loading);
    }
}
