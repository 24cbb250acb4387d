/*
 * Lays out a header above the top edge, a footer along the bottom and the wrapped view over the
 * rest, then moves the wrapped view and the header together by one offset while a pull is tracked.
 * onInterceptTouchEvent decides when a downward pull starts and onTouchEvent follows it; a scroll
 * listener on the inner list starts load-more at the bottom. The refreshing and loadingMore flags
 * block repeats until the matching complete call clears them, and while refreshing every touch
 * passes through to the wrapped view.
 */
package com.solrero.core.view.recycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import support.common.base.widget.custom.LoadMoreModel;

/**
 * Wraps one list. Pulling down while the list is at its top shows a header; released past the
 * header height it starts a refresh. Scrolling to the end of the list starts a load-more, shown by
 * a footer, unless the load-more model is NONE. The caller ends each with refreshComplete() or
 * loadMoreComplete().
 */
public class EasyRefreshLayout extends ViewGroup {

    /** Refresh and load-more together. */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Refresh only. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Load-more only. */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onRetry();
    }

    /**
     * Half of the finger travel becomes offset: a 240 px drag moves the content 120 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    private final TextView footer;
    /**
     * 60 dp in pixels, e.g. 120 at density 2; it is both the tip height and the pull distance
     * needed to refresh.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private RecyclerView list;

    private boolean enablePullToRefresh = true;
    private LoadMoreModel loadMoreModel = LoadMoreModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loadingMore;

    private RefreshListener refreshListener;
    private OnRefreshListener onRefreshListener;
    private final List<OnLoadMoreListener> loadMoreListeners = new ArrayList<>();

    private float downY;
    private boolean dragging;
    private float offset;

    /**
     * Added to the inner list by target(); dy > 0 means the list moved toward its end, and
     * canScrollVertically(1) returning false means it has reached it.
     */
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeTip(context, "下拉刷新");
        footer = makeTip(context, "正在加载...");
        footer.setVisibility(GONE);
        addView(header);
        addView(footer);
    }

    private TextView makeTip(Context context, String text) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.GRAY);
        tip.setTextSize(13);
        tip.setText(text);
        tip.setBackgroundColor(Color.TRANSPARENT);
        return tip;
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void setLoadMoreModel(LoadMoreModel model) {
        loadMoreModel = model;
        // Leaving COMMON_MODEL ends any load-more in progress and hides its footer, since
        // startLoadMore will not run under another model.
        if (model != LoadMoreModel.COMMON_MODEL) {
            loadingMore = false;
            footer.setVisibility(GONE);
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void addOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListeners.add(listener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        header.setText("下拉刷新");
        setOffset(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        // Holds the header fully in view at its own height, whatever the pull distance was on
        // release.
        setOffset(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Blocks a second load-more while one runs, any load-more during a refresh, and every
        // load-more outside COMMON_MODEL.
        if (loadingMore || refreshing || loadMoreModel != LoadMoreModel.COMMON_MODEL) {
            return;
        }
        // With no listener to notify, neither the flag nor the footer is set.
        if (refreshListener == null && loadMoreListeners.isEmpty()) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        // The footer lies over the content's bottom edge; moving it to the end of the child order
        // draws it on top.
        footer.bringToFront();
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
        // Iterates over a copy, so a listener may add listeners during the callback without
        // breaking the loop.
        for (OnLoadMoreListener l : new ArrayList<>(loadMoreListeners)) {
            l.onLoadMore();
        }
    }

    private void setOffset(float value) {
        offset = value;
        View c = content();
        if (c != null) {
            // Content and header move by the same amount, so the header, laid out just above the
            // top, slides in directly above the content.
            c.setTranslationY(value);
        }
        header.setTranslationY(value);
    }

    /** The wrapped view: the one child that is neither header nor footer. */
    private View content() {
        // Found once and cached; the header and footer are added in the constructor, so the first
        // other child is the wrapped view.
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    /** The list inside the wrapped view, which is the view itself or its first RecyclerView. */
    private View target() {
        View c = content();
        if (list == null && c != null) {
            list = findList(c);
            if (list != null) {
                // Once list is non-null this branch is skipped, so the listener is added only
                // once; with no RecyclerView inside, the wrapped view itself is tested for
                // scrolling.
                list.addOnScrollListener(endListener);
            }
        }
        return list != null ? list : c;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finds the list and adds the end listener before any scroll, so load-more works even
        // before a touch has called target().
        target();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePullToRefresh || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View t = target();
                // Takes the gesture only for a downward move past the touch slop while the target
                // cannot scroll up; once dragging is true, the rest of the gesture goes to
                // onTouchEvent.
                if (ev.getY() - downY > touchSlop && (t == null || !t.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enablePullToRefresh || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the downY of ACTION_DOWN and never below zero; e.g. with
                // headerHeight 120, a 250 px drag gives 125, so the header switches to its second
                // text.
                float pulled = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                header.setText(pulled >= headerHeight ? "释放立即刷新" : "下拉刷新");
                setOffset(pulled);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // A release at or past headerHeight refreshes, and anything shorter springs back
                // to zero; a cancel always springs back.
                if (offset >= headerHeight) {
                    startRefresh();
                } else {
                    setOffset(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOffset(0);
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view to the size its parent offers, and the children then get
        // that size minus padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int exactWidth = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        // Header and footer are both exactly headerHeight tall and full width, while the wrapped
        // view gets exactly the inner area.
        int tipHeight = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
        header.measure(exactWidth, tipHeight);
        footer.measure(exactWidth, tipHeight);
        View c = content();
        if (c != null) {
            c.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        // Views added over the list later (a pinned sticky header) take their own size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child != c) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        // The header sits wholly above the top padding edge, out of view until the offset
        // translates it down.
        header.layout(left, top - headerHeight, right, top);
        footer.layout(left, bottom - headerHeight, right, bottom);
        View c = content();
        if (c != null) {
            c.layout(left, top, right, bottom);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child != c) {
                // Extra children are placed at the top-left of the inner area at their measured
                // size, over the wrapped view.
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
