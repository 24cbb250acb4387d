/*
 * Adapts a ViewPager's page-change callbacks to a MagicIndicator by forwarding each of the three
 * events unchanged, with the same arguments, so the indicator follows the pager once this listener
 * is registered on it.
 */
package app.core.base.widget.indicator;

import androidx.viewpager.widget.ViewPager;

import com.solrero.core.view.indicator.MagicIndicator;

/**
 * Passes a pager's page events on to a MagicIndicator.
 */
public class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Fixed at construction; with a null indicator every forwarded event would throw a
     * NullPointerException.
     */
    private final MagicIndicator indicator;

    public IndicatorPageChangeListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
