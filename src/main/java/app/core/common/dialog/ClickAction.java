package app.core.common.dialog;

import android.view.View;

/**
 * A click listener that hands the click to the listener it wraps.
 */
public class ClickAction implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ClickAction(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null wrapped listener makes the click do nothing.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
