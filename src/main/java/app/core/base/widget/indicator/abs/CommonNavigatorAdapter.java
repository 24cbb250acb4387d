package app.core.base.widget.indicator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its tab titles, one per page, and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * CommonNavigator rebuilds whenever this differs from the titles it built.
     */
    public abstract int getCount();

    /**
     * Must return a View; the navigator casts it.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
