// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore.LoadMoreView),
// which no registry serves: describes a load-more row by its layout and the ids of its loading,
// load-failed and load-ended parts. Subclassed by the app and handed to
// BaseQuickAdapter.setLoadMoreView.
package com.chad.library.adapter.base.loadmore;

/**
 * Unlike the library's class, this keeps no load-more status.
 */
public abstract class LoadMoreView {

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
