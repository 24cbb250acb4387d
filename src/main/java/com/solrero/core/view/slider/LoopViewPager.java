/*
 * Wraps the caller's adapter in a LoopAdapter that adds the boundary copies and converts each
 * position with toReal, while toInner maps the other way for setCurrentItem. Caller listeners are
 * wrapped in RealPageListener and kept in a map so they can be removed. A listener added in the
 * constructor sees inner positions instead and calls fixBoundary whenever scrolling goes idle. The
 * player runnable drives auto play by posting itself again every INTERVAL while autoPlay is set,
 * and touch, attach and detach pause or restart it. boundaryLooping is read live by getCount,
 * toReal, toInner and isBoundary, so it changes only together with a new LoopAdapter.
 */
package com.solrero.core.view.slider;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager that goes round: with boundary looping on and more than one page, a copy of the last
 * page sits before the first and a copy of the first after the last, and the pager jumps from a
 * copy to its page once it settles there. getCurrentItem, setCurrentItem and the page listeners
 * all use the real page index. startAutoPlay advances a page every few seconds.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Delay in milliseconds between auto play steps, and from a finger lifting or an attach to the
     * next step.
     */
    private static final long INTERVAL = 3000;

    /**
     * The adapter the caller set, not the LoopAdapter that ViewPager holds; null when none is set.
     */
    private PagerAdapter realAdapter;
    private boolean boundaryLooping = true;
    /**
     * Read by LoopAdapter on each instantiate and destroy, so a change applies to the next copy
     * built or removed.
     */
    private boolean boundaryCaching;
    private boolean autoPlay;
    /**
     * Maps each caller listener to the RealPageListener registered for it, so removal finds the
     * wrapper; null until the first add.
     */
    private Map<OnPageChangeListener, OnPageChangeListener> listeners;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Runs when the real adapter changes. Cached copies may show old data, so they are
            // dropped, and the wrapper is notified so ViewPager re-reads its count, which may gain
            // or lose the two copies.
            PagerAdapter inner = LoopViewPager.super.getAdapter();
            if (inner instanceof LoopAdapter) {
                ((LoopAdapter) inner).boundaryCache.clear();
                inner.notifyDataSetChanged();
            }
        }
    };

    private final Runnable player = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without posting again once auto play is off.
            if (!autoPlay) {
                return;
            }
            PagerAdapter inner = LoopViewPager.super.getAdapter();
            if (inner != null && realCount() > 1) {
                // Moves off a boundary copy first, so the step below starts from a real page.
                fixBoundary();
                // With looping and 3 pages, the inner index is 1 to 3 after fixBoundary, so next
                // is at most 4, the copy of the first page. It is reached by a smooth scroll, and
                // the idle listener then jumps to inner 1.
                int next = LoopViewPager.super.getCurrentItem() + 1;
                // Reached only without looping: on the last of 3 pages next is 3, and the pager
                // jumps back to 0 without animation.
                if (next >= inner.getCount()) {
                    LoopViewPager.super.setCurrentItem(0, false);
                } else {
                    LoopViewPager.super.setCurrentItem(next, true);
                }
            }
            // Posted again even with one page or none, so auto play starts stepping by itself once
            // pages arrive.
            postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Registered through super so it is not wrapped and sees inner positions, which
        // fixBoundary needs.
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumping only once scrolling is idle keeps the move off a copy out of sight;
                // during a drag or settle the pager may rest on a copy.
                if (state == SCROLL_STATE_IDLE) {
                    fixBoundary();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers refreshes.
        if (realAdapter != null) {
            realAdapter.unregisterDataSetObserver(observer);
        }
        realAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(observer);
        // A non-null adapter reaches ViewPager only inside a LoopAdapter.
        super.setAdapter(new LoopAdapter(adapter));
        if (looping()) {
            // Inner 0 is the copy of the last page, so the pager starts at inner 1, which is real
            // page 0.
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public int getCurrentItem() {
        // Example with 3 pages and looping on: inner 0 gives 2, and inner 4 gives 0.
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        // While looping, real 0 becomes inner 1; the index is not wrapped, so it has to be within
        // 0 to count - 1.
        super.setCurrentItem(toInner(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (listeners == null) {
            // Still in ViewPager's constructor.
            listeners = new HashMap<>();
        }
        // The wrapper converts positions and drops repeated selections; the caller never sees it.
        OnPageChangeListener real = new RealPageListener(listener);
        listeners.put(listener, real);
        super.addOnPageChangeListener(real);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener real = listeners == null ? null : listeners.remove(listener);
        // Falls back to the listener itself when no wrapper is known for it.
        super.removeOnPageChangeListener(real != null ? real : listener);
    }

    /**
     * Off: the pager stops at its first and last pages.
     */
    public void setBoundaryLooping(boolean looping) {
        if (boundaryLooping == looping) {
            return;
        }
        // Read before the flag changes, since toReal depends on it.
        int current = getCurrentItem();
        boundaryLooping = looping;
        if (realAdapter != null) {
            // A new LoopAdapter is set because the count changes with the flag, and the real page
            // is restored at its new inner index: real 2 is inner 3 with looping and inner 2
            // without.
            super.setAdapter(new LoopAdapter(realAdapter));
            super.setCurrentItem(toInner(current), false);
        }
    }

    /**
     * On: the two boundary copies are kept when they leave the screen instead of being built
     * again each time the pager comes round.
     */
    public void setBoundaryCaching(boolean caching) {
        boundaryCaching = caching;
        PagerAdapter inner = super.getAdapter();
        // Turning caching off drops the kept copies; turning it on keeps nothing until copies are
        // destroyed.
        if (!caching && inner instanceof LoopAdapter) {
            ((LoopAdapter) inner).boundaryCache.clear();
        }
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing first keeps a single pending run, so repeated calls do not add extra steps.
        removeCallbacks(player);
        postDelayed(player, INTERVAL);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(player);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the pager holds the auto play until it lifts.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // The pending step is dropped while a finger is down, and a lift or cancel
                // restarts a full INTERVAL.
                removeCallbacks(player);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(player);
                postDelayed(player, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto play after a reattach, since detaching removed the pending run.
        if (autoPlay) {
            removeCallbacks(player);
            postDelayed(player, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No step is left pending while the view is off the window.
        removeCallbacks(player);
        super.onDetachedFromWindow();
    }

    /** The adapter the caller set. */
    PagerAdapter realAdapter() {
        return realAdapter;
    }

    /** The number of real pages. */
    int realCount() {
        // 0 with no adapter; this is the count that looping and the indicator work from.
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    private boolean looping() {
        // A single page does not loop: it is shown alone, without copies.
        return boundaryLooping && realCount() > 1;
    }

    private int toReal(int inner) {
        if (!looping()) {
            return inner;
        }
        int n = realCount();
        // Java's % keeps the sign, so inner 0 gives -1, which is corrected to n - 1; inner n + 1
        // gives n % n = 0.
        int real = (inner - 1) % n;
        return real < 0 ? real + n : real;
    }

    private int toInner(int real) {
        // Inverse of toReal for indexes 0 to n - 1; no wrap is applied.
        return looping() ? real + 1 : real;
    }

    private boolean isBoundary(int inner) {
        // The copies sit at inner 0 and n + 1; without looping there are none.
        return looping() && (inner == 0 || inner == realCount() + 1);
    }

    /** From a boundary copy to the page it copies, without a visible move. */
    private void fixBoundary() {
        if (!looping()) {
            return;
        }
        // With 3 pages: at inner 0, the copy of page 2, it moves to inner 3; at inner 4, the copy
        // of page 0, it moves to inner 1; any other index stays.
        int inner = super.getCurrentItem();
        int n = realCount();
        if (inner == 0) {
            super.setCurrentItem(n, false);
        } else if (inner == n + 1) {
            super.setCurrentItem(1, false);
        }
    }

    /** Shows the real adapter's pages with the two boundary copies around them. */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;
        /**
         * Kept copies keyed by inner position, 0 or n + 1; filled only while boundaryCaching is
         * on.
         */
        private final SparseArray<Object> boundaryCache = new SparseArray<>();

        LoopAdapter(PagerAdapter real) {
            this.real = real;
        }

        @Override
        public int getCount() {
            int n = real.getCount();
            // Reads boundaryLooping on each call: 3 pages give 5, 1 page gives 1, and none give 0.
            return boundaryLooping && n > 1 ? n + 2 : n;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return real.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (boundaryCaching && isBoundary(position)) {
                Object cached = boundaryCache.get(position);
                // A cached view is reused only while it has no parent. It is taken out of the
                // cache so the same view is not handed out twice.
                if (cached instanceof View && ((View) cached).getParent() == null) {
                    boundaryCache.remove(position);
                    container.addView((View) cached);
                    return cached;
                }
            }
            // Otherwise the real adapter builds the page for the real index, so a copy is a
            // separate instance of that page.
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // A boundary view is detached and kept here instead of going to the real adapter's
            // destroyItem.
            if (boundaryCaching && isBoundary(position) && object instanceof View) {
                container.removeView((View) object);
                boundaryCache.put(position, object);
                return;
            }
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every change, since a change may add or drop the copies.
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The real adapter gets the real index, so the copy at inner 0 is reported as page n -
            // 1.
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(toReal(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }

    /** Hands a listener real page indexes, and one selection per real page. */
    private class RealPageListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;
        /**
         * Last real index passed on; -1 until the first selection.
         */
        private int lastSelected = -1;

        RealPageListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only the position is converted; the offset and pixels are passed on as ViewPager
            // gives them.
            listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            int real = toReal(position);
            // Settling on a copy and the jump to its page both report the same real index. With 3
            // pages, inner 4 and then inner 1 both give 0, and only the first reaches the
            // listener.
            if (real != lastSelected) {
                lastSelected = real;
                listener.onPageSelected(real);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
