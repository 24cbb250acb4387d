package app.coupon.core.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * Asks whether to search the copied keyword. Confirm is {@code search_vague_sure}, bound by the
 * caller; the cancel control dismisses.
 */
public class KeywordSearchDialog {
    public ConfirmDialog confirmDialog;

    /**
     * The keyword is shown as given. Confirm keeps no listener until the caller binds it through
     * confirmDialog.
     */
    public KeywordSearchDialog(Activity activity, String keyword) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_keyword_search);
        TextView text = confirmDialog.findViewById(R.id.search_vague_text);
        text.setText(keyword);
        confirmDialog.setButtonClickListener(R.id.search_vague_cancel, v -> dismiss());
    }

    public void show() {
        confirmDialog.show();
    }

    /**
     * Dismisses only while showing, so repeated calls do nothing.
     */
    public void dismiss() {
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
