/*
 * Builds the smart-search dialog and fills it from a WareBean: the name as the title, the price
 * after a yuan sign, and the icon loaded into the image by Glide. Only the close control is wired
 * here; show and dismiss pass through to the dialog.
 */
package app.coupon.core.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;

/**
 * The ware matched from the clipboard text: its image, title and price. Confirm is
 * {@code search_smart_btn}, bound by the caller; the close control dismisses.
 */
public class SmartSearchDialog {
    /**
     * Public so the caller can bind the confirm button through setButtonClickListener.
     */
    public ConfirmDialog confirmDialog;

    public SmartSearchDialog(Activity activity, WareBean bean) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_smart_search);
        TextView title = confirmDialog.findViewById(R.id.search_smart_title);
        TextView price = confirmDialog.findViewById(R.id.search_smart_price);
        ImageView image = confirmDialog.findViewById(R.id.search_smart_image);
        title.setText(bean.getSname());
        price.setText("￥" + bean.getSprice());
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(activity).load(bean.getSicon()).into(image);
        confirmDialog.setButtonClickListener(R.id.search_smart_close, v -> dismiss());
    }

    public void show() {
        confirmDialog.show();
    }

    public void dismiss() {
        // The isShowing check makes a second dismiss, or one before show, a no-op.
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
