package app.coupon.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows the layout it is given and binds clicks on the children of that layout.
 */
public class ConfirmDialog extends Dialog {
    public final View contentView;

    public ConfirmDialog(Context context, int layoutId) {
        super(context);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout params are not applied.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
    }

    /**
     * Sets the click listener of the child with the given id; an id not in the layout is ignored.
     */
    public void setButtonClickListener(int id, View.OnClickListener listener) {
        View view = contentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
