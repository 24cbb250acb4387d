package app.core.base.widget.indicator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the current tab of a CommonNavigator. Implementations are Views laid over the
 * title strip; they follow the pager through the three page events.
 */
public interface IPagerIndicator {

    /** The title views, in page order, in the indicator's own coordinates. */
    void setTitleViews(List<View> titles);

    /**
     * position is the left page, and positionOffset runs from 0 to 1 toward the next page, as
     * ViewPager reports.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
