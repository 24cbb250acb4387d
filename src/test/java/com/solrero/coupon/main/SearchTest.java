/*
 * Exercises the search screen against fixed test data: typing a keyword and tapping search,
 * scrolling to an empty next page, the coupon-only switch, price sorting, opening a result, and
 * the keyword history seen by new screen instances. Actions go through helpers that send raw down
 * and up events. A 1.1 s sleep precedes most actions because, per search's comment, the screen
 * drops a repeated search within a second. Results are read from the activity's searchResults
 * through waitFor conditions, and history is read as the texts of mFlowLayout's children.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrero.core.bean.wxy.SearchBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AppTestCase {

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static void touch(View v) {
        // Both events have time 0 and position (0,0); as a DOWN then UP pair they make one click
        // on v.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Types a keyword and presses the search button. */
    private static void search(SearchActivity a, String keyword) throws InterruptedException {
        Thread.sleep(1100); // the screen drops the same search within a second of the one before
        a.mEditText.setText(keyword);
        touch(a.mSearchBtn);
    }

    /**
     * Returns the history tags in display order; each child of mFlowLayout must be a TextView, or
     * the cast throws ClassCastException.
     */
    private static List<String> tags(SearchActivity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.mFlowLayout.getChildCount(); i++) {
            out.add(((TextView) a.mFlowLayout.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchFiltersCouponsOpensAWareAndKeepsTheKeyword() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = c.get();
        search(a, "家居");
        // The test data gives six results for this keyword, four of which carry a coupon, as the
        // switch step below expects.
        waitFor("results", () -> a.searchResults != null && a.searchResults.size() == 6);
        Thread.sleep(1100);
        a.mRecyclerView.scrollBy(0, 100000); // the next page is empty: the list ends with its footer
        waitFor("the no-more footer", () -> a.footerView.getParent() != null);

        Thread.sleep(1100);
        a.mSwitchBtn.performClick();
        waitFor("coupon wares only", () -> a.searchResults != null && a.searchResults.size() == 4);
        for (SearchBean b : a.searchResults) {
            assertTrue(b.getCoupon() > 0);
        }

        Thread.sleep(1100);
        touch(a.mRadioBtnb);
        waitFor("price order, high first", () -> inPriceOrder(a.searchResults, true));

        // The first row's item id is kept so that the started DetailActivity's data extra can be
        // checked to contain it.
        String sid = a.searchResults.get(0).getItem_id();
        a.mRecyclerView.getChildAt(0).findViewById(R.id.cl_content).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data").contains(sid));

        a.mBack.performClick();
        assertTrue(a.isFinishing());
        // After the full teardown, a fresh screen built by open() must list exactly the one
        // keyword searched here.
        c.pause().stop().destroy();
        assertEquals(List.of("家居"), tags(open()));
    }

    /**
     * Compares each neighbour pair by price after coupon, zk_final_price minus coupon. Example:
     * 39.0 − 5 = 34 followed by 30 − 0 = 30 gives step −4, which passes for highFirst and fails
     * for low first. Equal neighbours pass both orders, and a list with fewer than two items
     * always passes.
     */
    private static boolean inPriceOrder(List<SearchBean> results, boolean highFirst) {
        for (int i = 1; i < results.size(); i++) {
            SearchBean x = results.get(i - 1), y = results.get(i);
            float step = y.getZk_final_price() - y.getCoupon() - (x.getZk_final_price() - x.getCoupon());
            if (highFirst ? step > 0 : step < 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aSecondSortTapAtOnceIsSentTheSameKeywordStartsAtPageOneAndNoResultsAskNoMorePages() throws Exception {
        SearchActivity a = open();
        search(a, "家居");
        waitFor("results", () -> a.searchResults != null && a.searchResults.size() == 6);
        touch(a.mRadioBtnb);
        waitFor("price order, high first", () -> inPriceOrder(a.searchResults, true));
        touch(a.mRadioBtnb); // within a second of the one before
        // The second tap, though it comes without the one-second wait, is not dropped: the order
        // must flip to low first.
        waitFor("price order, low first", () -> inPriceOrder(a.searchResults, false));
        a.mRecyclerView.scrollBy(0, 100000);
        waitFor("the no-more footer", () -> a.footerView.getParent() != null);

        // Searching the same keyword again must restart at page one in the default order, with
        // neither the sort nor the extra page kept.
        search(a, "家居");
        waitFor("page one in the default order", () -> a.searchResults.size() == 6
                && a.searchResults.get(0).getItem_id().equals("5870010006")
                && a.searchResults.get(1).getItem_id().equals("5870010013"));

        search(a, "没有这种宝贝");
        waitFor("no results", () -> "没有找到您要的宝贝".equals(a.emptyText.getText().toString()));
        // Lets posted main-looper work run for about half a second; pageNum must still be 1, so an
        // empty result requests no further page.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, a.pageNum);
    }

    @Test
    public void historyIsNewestFirstATagSearchesAndClearEmptiesIt() throws Exception {
        SearchActivity a = open();
        // Each search waits 1.1 s first, so both are accepted; the next screen must list the newer
        // keyword first.
        search(a, "摆件");
        search(a, "女士");
        a.finish();

        SearchActivity b = open();
        assertEquals(List.of("女士", "摆件"), tags(b));
        Thread.sleep(1100);
        // Child 1 is the older tag, 摆件; clicking it must set keyword and search with it, giving
        // two results.
        b.mFlowLayout.getChildAt(1).performClick();
        assertEquals("摆件", b.keyword);
        waitFor("results of the tag", () -> b.searchResults != null && b.searchResults.size() == 2);

        b.mHistoryClear.performClick();
        assertTrue(tags(b).isEmpty());
        b.finish();
        assertTrue(tags(open()).isEmpty());
    }
}
