package app.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;
import shared.module.core.dialog.DialogShowListener;
import ui.dialog.DialogCallback;

/**
 * Product recommendation shown on exit: cover, title, price and the struck-through old price.
 */
public class ExitMessageDialog {
    public ConfirmDialog confirmDialog;

    public ExitMessageDialog(Activity activity, String coverUrl, String title, float price, float oldPrice) {
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_exit_message);
        ImageView cover = confirmDialog.findViewById(R.id.exit_message_image);
        TextView titleView = confirmDialog.findViewById(R.id.exit_message_title);
        TextView priceView = confirmDialog.findViewById(R.id.exit_message_price);
        TextView oldPriceView = confirmDialog.findViewById(R.id.exit_message_old_price);
        titleView.setText(title);
        // Prices use Java's float text; for example, 9.9f shows as ￥9.9 and 10f as ￥10.0.
        priceView.setText("￥" + price);
        oldPriceView.setText("￥" + oldPrice);
        // Adds strike-through while keeping the view's other paint flags.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(activity).load(coverUrl).into(cover);
    }

    /**
     * Show reports onShow, the buy button onConfirm (the callback dismisses), and the close
     * control dismisses and then reports onClose. Other dismissals report nothing, so a confirm
     * is not also reported as a close.
     */
    public void setConfirmListener(DialogCallback callback) {
        // Calling again replaces all three listeners.
        confirmDialog.setOnShowListener(new DialogShowListener(callback));
        // The buy button does not dismiss the dialog; the callback must.
        confirmDialog.setButtonClickListener(R.id.exit_message_btn, v -> callback.onConfirm());
        confirmDialog.setButtonClickListener(R.id.exit_message_close, v -> {
            // Dismisses before onClose, so the callback sees the dialog already closed.
            dismiss();
            callback.onClose();
        });
    }

    public void show() {
        confirmDialog.show();
    }

    public void dismiss() {
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
