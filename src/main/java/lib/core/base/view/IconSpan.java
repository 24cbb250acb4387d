package lib.core.base.view;

import android.graphics.drawable.Drawable;

import app.support.core.widget.span.CenteredImageSpan;

/**
 * Replaces its placeholder text (such as "icon" or "[icon]") with an icon centred on the line.
 */
public class IconSpan extends CenteredImageSpan {
    /**
     * CenteredImageSpan does all the centring. This class adds no behaviour.
     */
    public IconSpan(Drawable drawable) {
        super(drawable);
    }
}
