/*
 * Keeps a row of plain View dots in step with a ViewPager. setViewPager hooks a page listener and
 * a data observer, buildDots creates one dot per page from pageCount, and select moves the marked
 * state between dots. Both callbacks end in buildDots or select, and selected is the state they
 * share, with -1 meaning no dot is marked. For a LoopViewPager the page count and positions are
 * the real ones, so boundary copies get no dot.
 */
package com.solrero.core.view.slider;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.indicator.SliderIndicatorOptions;

/**
 * One dot per real page of a pager, the current one marked; sizes, drawable, gravity and
 * animators come from SliderIndicatorOptions.
 */
public class CircleIndicator extends LinearLayout {

    /**
     * Default dot width, height and margin in dp, used when an option is negative; at density 3 it
     * comes to 15 px.
     */
    private static final float DOT_DP = 5;
    /**
     * Alpha of every dot except the marked one, which gets 1.
     */
    private static final float UNSELECTED_ALPHA = 0.5f;

    /**
     * Read in the constructor for gravity and padding, and in buildDots and select for size,
     * drawable and animators.
     */
    private final SliderIndicatorOptions options = new SliderIndicatorOptions();
    private ViewPager pager;
    private PagerAdapter observed;
    /**
     * Index of the marked dot, or -1 when none is; select skips a position equal to it.
     */
    private int selected = -1;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebuilds only when the number of pages changed, so a change that keeps the count
            // leaves the dots and the mark as they are.
            if (getChildCount() != pageCount()) {
                buildDots();
            }
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(options.gravity);
        setPadding(options.padding, options.padding, options.padding, options.padding);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager and adapter first, so their callbacks stop reaching
        // this view.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (observed != null) {
            observed.unregisterDataSetObserver(countObserver);
            observed = null;
        }
        pager = viewPager;
        // A null pager leaves the indicator empty with nothing registered.
        if (pager == null) {
            removeAllViews();
            return;
        }
        // On a LoopViewPager this registration is wrapped, so the listener gets real page indexes.
        pager.addOnPageChangeListener(pageListener);
        // For a LoopViewPager the caller's adapter is observed, not the wrapper it hands to
        // ViewPager. The adapter is read only here, so it must be set on the pager before this
        // call.
        observed = pager instanceof LoopViewPager ? ((LoopViewPager) pager).realAdapter() : pager.getAdapter();
        if (observed != null) {
            observed.registerDataSetObserver(countObserver);
        }
        buildDots();
    }

    /**
     * Real page count: 0 with no pager or adapter, and 3 for a LoopViewPager with 3 pages and
     * looping on, although that pager holds 5.
     */
    private int pageCount() {
        if (pager instanceof LoopViewPager) {
            return ((LoopViewPager) pager).realCount();
        }
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private void buildDots() {
        removeAllViews();
        // Reset so that the select call below is not skipped when the current item equals the old
        // mark.
        selected = -1;
        float density = getResources().getDisplayMetrics().density;
        // Truncated to whole pixels: 5 dp at density 2.75 is 13.75, giving 13.
        int defaultSize = (int) (DOT_DP * density);
        int width = options.width < 0 ? defaultSize : options.width;
        int height = options.height < 0 ? defaultSize : options.height;
        int margin = options.margin < 0 ? defaultSize : options.margin;
        int count = pageCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(options.indicatorDrawable);
            dot.setAlpha(UNSELECTED_ALPHA);
            LayoutParams params = new LayoutParams(width, height);
            // The margin is split over both sides by integer division: a margin of 15 gives 7 on
            // each side, so 14 px between neighbours.
            params.leftMargin = margin / 2;
            params.rightMargin = margin / 2;
            addView(dot, params);
        }
        // With no pages there is nothing to mark, and selected stays -1.
        if (count > 0) {
            select(pager.getCurrentItem());
        }
    }

    private void select(int position) {
        // The position already marked and any position outside the current dots are ignored.
        if (position == selected || position < 0 || position >= getChildCount()) {
            return;
        }
        // The previous mark is cleared only if that dot still exists.
        if (selected >= 0 && selected < getChildCount()) {
            View old = getChildAt(selected);
            old.setSelected(false);
            old.setAlpha(UNSELECTED_ALPHA);
            animate(old, options.outAnimator);
        }
        View dot = getChildAt(position);
        dot.setSelected(true);
        dot.setAlpha(1f);
        animate(dot, options.inAnimator);
        selected = position;
    }

    /**
     * A resource id of 0 means no animation; otherwise a new animator is inflated on each call and
     * started on the dot.
     */
    private void animate(View dot, int animatorRes) {
        if (animatorRes == 0) {
            return;
        }
        Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorRes);
        animator.setTarget(dot);
        animator.start();
    }
}
