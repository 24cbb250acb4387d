package app.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A menu shown as a drop-down at {@link #anchor}; the activity window is dimmed to
 * {@link #backgroundAlpha} while it is open. Set the public fields, then call {@link #show()}.
 */
public class MoreMenuPopup {
    private final Activity activity;
    private final View content;
    private PopupWindow popupWindow;

    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.TOP | Gravity.START;
    public int offsetX;
    public int offsetY;
    public float backgroundAlpha = 1.0f;
    public View anchor;

    public MoreMenuPopup(Activity activity, View content) {
        this.activity = activity;
        this.content = content;
    }

    public void show() {
        // The same content view may be handed to a new popup; detach it from the old one first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // Focusable, so the back key closes the popup and the window behind does not get key
        // events while it is open.
        popupWindow = new PopupWindow(content, width, height, true);
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Restores full opacity however the popup closes: an outside touch, the back key or
        // dismiss().
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
        // Alpha ranges over 0..1. The default of 1.0 means no dimming.
        setWindowAlpha(backgroundAlpha);
        // anchor must be set before show(). The gravity overload of showAsDropDown needs API 19.
        popupWindow.showAsDropDown(anchor, offsetX, offsetY, gravity);
    }

    public void dismiss() {
        // Does nothing when show() was never called or the popup is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
