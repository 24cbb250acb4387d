/*
 * Exercises the home tab. It covers banners, the horizontal coupon strip, the search bar and its
 * hot word, and the feed pages held in HomeFragment.fragments. It also covers pull-to-refresh with
 * its three-second guard and the section list a banner opens. The home_askey extra names the
 * feed's sections, and page 0 belongs to 1505, as the empty-state test shows by emptying that
 * section. Gestures are replayed as raw MotionEvents through pull. refresh moves the list to its
 * top and backdates lastRefreshTime before pulling.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.BannerListActivity;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.H5PageActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.SearchActivity;
import com.solrero.coupon.main.fragment.HomeFragment;
import com.solrero.coupon.main.fragment.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class HomeTest extends AppTestCase {

    @Test
    public void homeTabShowsFeedPagesRefreshesAndOpensAWare() {
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HomeFragment feed = home.homeFragment;
        waitFor("banners", () -> feed.banners != null && feed.banners.size() == 4);
        waitFor("the coupon strip", () -> feed.wareBeans != null && feed.wareBeans.size() == 7);
        // the card of 5870010003 (no commission) hides its tip; scrolled to the end, it shows the last ware
        waitFor("the strip's cards", () -> feed.horizontalRecycler.getChildCount() > 1);
        // The strip holds 7 wares, so the last card is at adapter position 6. Scrolling by far
        // more than the strip's width reaches its end.
        feed.horizontalRecycler.scrollBy(10000, 0);
        View last = feed.horizontalRecycler.findViewHolderForAdapterPosition(6).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.item_horizontal_code).getVisibility());
        // The search bar's text is filled in asynchronously, so the test waits until it ends with
        // the hot word before tapping.
        waitFor("the hot word in the search bar", () -> feed.searchBar.getText().toString().endsWith("连衣裙"));
        feed.searchBar.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        feed.zqgl.performClick();
        assertEquals(H5PageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The feed pages sit below the header rows. The outer list is moved to position 5 to lay
        // out the pager and let page 0 load.
        feed.mRecyclerView.scrollToPosition(5);
        HomePageFragment page = (HomePageFragment) feed.fragments.get(0);
        waitFor("the first feed page", () -> page.wares != null);
        assertEquals(5, page.wares.size());
        RecyclerView list = page.mRecyclerView;
        waitFor("the feed rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Page 0 holds 5 wares. Row 1 is ware 5870010002, whose estimated commission reads ￥6.90,
        // and tapping that row passes it to DetailActivity as JSON.
        assertEquals("预估佣金 ￥6.90", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_linear_update)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_linear_parent).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5870010002", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid());

        // Switching the pager to page 1 makes its fragment load; its first ware is 5870010003.
        feed.contentViewPager.setCurrentItem(1);
        HomePageFragment second = (HomePageFragment) feed.fragments.get(1);
        waitFor("the second feed page", () -> second.wares != null);
        assertEquals("5870010003", second.wares.get(0).getSid());

        refresh(feed);
        // The pull starts a refresh at once, and it ends when the answers come back.
        assertTrue(feed.mRefreshLayout.isRefreshing());
        waitFor("the refresh to end", () -> !feed.mRefreshLayout.isRefreshing());
        pull(feed.mRefreshLayout); // a second pull within three seconds is refused at once
        assertFalse(feed.mRefreshLayout.isRefreshing());
    }

    @Test
    public void bannerOfASectionOpensTheListOfItsWares() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment feed = home.homeFragment;
        waitFor("banners", () -> feed.bannerPager.getAdapter() != null);
        // Banner 2 is the third one. shown returns null while the pager sits between pages, hence
        // the wait.
        feed.bannerPager.setCurrentItem(2);
        waitFor("the third banner", () -> shown(feed.bannerPager) != null);
        shown(feed.bannerPager).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerListActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is replayed into BannerListActivity, so the section screen runs with
        // the extras the banner gave it.
        BannerListActivity section = Robolectric.buildActivity(BannerListActivity.class, intent).setup().get();
        assertEquals("9块9包邮", section.titleView.getText().toString());
        waitFor("the section's wares", () -> section.wares != null);
        assertEquals(4, section.wares.size());
        // The list's parent takes the pull, and no refreshing text appears, so this section list
        // does not refresh on a pull.
        pull((View) section.recycler.getParent());
        assertNull(CategoryTest.findText(section.getWindow().getDecorView(), "正在刷新..."));
        waitFor("the rows", () -> section.recycler.findViewHolderForAdapterPosition(0) != null);
        section.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_linear_parent).performClick();
        Intent detail = shadowOf(section).getNextStartedActivity();
        assertEquals("5870010002", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid());
    }

    @Test
    public void leavingTheHomeTabDuringARefreshKeepsTheAppRunning() {
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HomeFragment feed = home.homeFragment;
        // Every part of the tab must have loaded before the refresh, so only the refresh's answers
        // are outstanding when the tab is left.
        waitFor("the home tab", () -> feed.banners != null && feed.wareBeans != null && feed.sectionBeans != null
                && feed.searchBar.getText().toString().endsWith("连衣裙"));
        feed.mRecyclerView.scrollToPosition(5);
        HomePageFragment page = (HomePageFragment) feed.fragments.get(0);
        waitFor("the first feed page", () -> page.wares != null);
        List<WareBean> shown = page.wares;
        refresh(feed);
        home.typeBtn.performClick(); // the user goes to the categories tab before the answers come
        // executePendingTransactions applies the tab switch at once, so the home fragment is
        // already out of view when its answers arrive.
        home.getSupportFragmentManager().executePendingTransactions();
        // This compares references: the page holds a different list object once its answer lands,
        // even while the tab is hidden.
        waitFor("the page's answer", () -> page.wares != shown);
        waitFor("the categories tab", () -> home.typeFragment.mIndicator != null);
        home.mainBtn.performClick();
        // The wait allows searchBar to be null until the tab's views are back in place after
        // returning to it.
        waitFor("the hot word in the search bar again", () -> feed.searchBar != null && feed.searchBar.getText().toString().endsWith("连衣裙"));
    }

    @Test
    public void feedPageRefreshedToNoWaresShowsTheEmptyState() throws Exception {
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HomeFragment feed = home.homeFragment;
        feed.mRecyclerView.scrollToPosition(5);
        HomePageFragment page = (HomePageFragment) feed.fragments.get(0);
        // The rows, the pager and the section data must all be present before the backend changes,
        // so that only the refresh sees the new answer.
        waitFor("the feed rows", () -> page.mRecyclerView != null && page.mRecyclerView.findViewHolderForAdapterPosition(1) != null
                && feed.sectionBeans != null);
        RecyclerView list = page.mRecyclerView;
        restartBackend("1505", "1509"); // the first section has no wares any more
        // The restart in finally runs even when an assertion here fails, so later tests do not run
        // against the changed backend.
        try {
            refresh(feed);
            waitFor("the page's empty answer", () -> page.wares.isEmpty());
            // refresh left the outer list at its top, so it is moved back down to show the page
            // and its empty text.
            feed.mRecyclerView.scrollToPosition(5);
            waitFor("the empty state", () -> CategoryTest.findText(list, "暂无数据") != null);
            assertNull(list.findViewById(R.id.item_linear_parent));
        } finally {
            restartBackend(null, null);
        }
    }

    /** The page the pager shows. */
    private static View shown(ViewGroup pager) {
        // A page is in view when its left edge equals the pager's horizontal scroll offset. The
        // method returns null when no child lines up, as happens mid-scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the feed to its top and pulls it, as if the last refresh ended three seconds ago. */
    private static void refresh(HomeFragment feed) {
        feed.mRecyclerView.scrollToPosition(0);
        // The pull is made only after the list cannot scroll further up, that is, once it sits at
        // its top.
        waitFor("the top of the feed", () -> !feed.mRecyclerView.canScrollVertically(-1));
        // If the last refresh ended at t, the guard now reads it as t minus 3000 ms, so an
        // immediate pull counts as three seconds later and is let through. The second pull in the
        // first test skips this step and is refused.
        feed.lastRefreshTime -= 3000;
        pull(feed.mRefreshLayout);
    }

    private static void pull(View layout) {
        // Each pair is an action and a y coordinate at x 10: down at 0, a short move to 50, a long
        // move to 600, and up at 600. Together they make a 600-pixel downward drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent event = MotionEvent.obtain(0, 0, e[0], 10, e[1], 0);
            layout.dispatchTouchEvent(event);
            // Each event is recycled after dispatch because obtain takes it from a shared pool.
            event.recycle();
        }
    }
}
