package support.common.base.widget.custom;

/**
 * Load-more mode of EasyRefreshLayout: the common load-more footer, or none.
 */
public enum LoadMoreModel {
    COMMON_MODEL,
    NONE
}
