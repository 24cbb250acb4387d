package support.common.base.widget.custom;

import com.solrero.coupon.R;

/**
 * The load-more row of the search list: layout {@code view_load_more} with its loading, failed
 * and ended parts.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    protected int getLayoutId() {
        // All four ids must exist in view_load_more. The base class switches among the loading,
        // failed and ended views by these ids.
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
