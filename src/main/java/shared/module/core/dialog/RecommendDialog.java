package shared.module.core.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.R;

import app.coupon.core.widget.dialog.ConfirmDialog;
import ui.dialog.DialogCallback;

/**
 * Daily recommendation dialog: the ware's image, title and price. The whole card,
 * {@code recomm_main_layout}, is the confirm control (bound by the caller); the close control
 * dismisses.
 */
public class RecommendDialog {
    public ConfirmDialog confirmDialog;

    public RecommendDialog(Activity activity, WareBean ware) {
        // ware must not be null, because its fields are read immediately.
        confirmDialog = new ConfirmDialog(activity, R.layout.dialog_recommend);
        TextView title = confirmDialog.findViewById(R.id.recomm_title);
        TextView price = confirmDialog.findViewById(R.id.recomm_price);
        ImageView image = confirmDialog.findViewById(R.id.recomm_image);
        title.setText(ware.getSname());
        // The price uses Java's default number text. For example, a float 20 shows as "￥20.0" and
        // 19.9 shows as "￥19.9".
        price.setText("￥" + ware.getSprice());
        // Glide loads the icon asynchronously and ties the load to the activity, so the dialog can
        // appear before the image.
        Glide.with(activity).load(ware.getSicon()).into(image);
        confirmDialog.setButtonClickListener(R.id.recomm_close, v -> dismiss());
    }

    /**
     * The card's action: confirm, then close the dialog.
     */
    public void handleButton(DialogCallback callback, View view) {
        // onConfirm runs before the dialog closes. A null callback throws here, and the dialog
        // then stays open.
        callback.onConfirm();
        dismiss();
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
