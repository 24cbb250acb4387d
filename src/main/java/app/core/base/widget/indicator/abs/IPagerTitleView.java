package app.core.base.widget.indicator.abs;

/**
 * A tab title of a CommonNavigator; the navigator tells it when its page is selected or left.
 * Implementations are Views.
 */
public interface IPagerTitleView {

    /**
     * totalCount is the number of titles at the time of the call.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
