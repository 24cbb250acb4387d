/*
 * Mutable settings for a slider indicator. Width, height and margin default to -1, padding to 0,
 * gravity to center and both animators to 0. The drawable defaults to slider_indicator_style, and
 * iconRes stays 0.
 */
package ui.indicator;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.solrero.core.R;

public class SliderIndicatorOptions {
    public int width = -1, height = -1;
    public int margin = -1;
    @AnimatorRes
    public int inAnimator;
    @AnimatorRes
    public int outAnimator;
    @DrawableRes
    public int indicatorDrawable;
    public int padding = 0;
    public int gravity = Gravity.CENTER;
    @DrawableRes
    public int iconRes;

    public SliderIndicatorOptions() {
        this.inAnimator = 0;
        this.outAnimator = 0;
        this.indicatorDrawable = R.drawable.slider_indicator_style;
        this.padding = 0;
        this.gravity = Gravity.CENTER;
    }
}
