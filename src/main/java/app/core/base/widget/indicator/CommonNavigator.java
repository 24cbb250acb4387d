/*
 * Lays out one title view per adapter item in a horizontal scroll strip, with an optional
 * indicator view stacked over them. It keeps the selected title, the indicator and the scroll
 * position in step with the page events it is given. Every page event except a scroll-state change
 * first compares the adapter's count with the number of titles, and rebuilds the whole strip when
 * they differ.
 */
package app.core.base.widget.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.base.widget.indicator.abs.CommonNavigatorAdapter;
import app.core.base.widget.indicator.abs.IPagerIndicator;
import app.core.base.widget.indicator.abs.IPagerTitleView;

/**
 * A horizontally scrolling strip of the adapter's title views with its indicator drawn over them.
 * It follows the pager through the page events a MagicIndicator passes on; when the adapter's
 * count has changed by then, the strip is built again.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    /**
     * Titles in adapter order; their count is compared with the adapter's to detect a change.
     */
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * Index of the selected title; it survives rebuilds and build clamps it into range.
     */
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        // The old titles and old indicator are removed first, so a rebuild never stacks a second
        // set of views.
        titleContainer.removeAllViews();
        titles.clear();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Each title view must also be a View, since it is cast and added to the container.
            View view = (View) title;
            titleContainer.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titles.add(view);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Added after the titles' container, so the FrameLayout draws the indicator over the
            // titles.
            content.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.setTitleViews(titles);
        }
        // A shorter list moves the selection to the last item: selected 5 with 3 items becomes 2,
        // and with 0 items it becomes 0.
        if (selected >= count) {
            selected = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                ((IPagerTitleView) titles.get(i)).onSelected(i, count);
            } else {
                ((IPagerTitleView) titles.get(i)).onDeselected(i, count);
            }
        }
        // With no items, the indicator is not told of any selection.
        if (indicator != null && count > 0) {
            indicator.onPageSelected(selected);
        }
    }

    private void syncCount() {
        // Only a change in count triggers a rebuild; new titles with the same count are not picked
        // up.
        if (adapter != null && adapter.getCount() != titles.size()) {
            build();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        syncCount();
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        syncCount();
        int count = titles.size();
        // A position outside the current titles is ignored.
        if (position < 0 || position >= count) {
            return;
        }
        // The old title is deselected only if it is a different one and still exists.
        if (selected != position && selected < count) {
            ((IPagerTitleView) titles.get(selected)).onDeselected(selected, count);
        }
        selected = position;
        ((IPagerTitleView) titles.get(position)).onSelected(position, count);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        View title = titles.get(position);
        // Centres the chosen title: with left 300 and width 100 in a 400-wide strip, it scrolls to
        // 300 + 50 - 200 = 150.
        scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
