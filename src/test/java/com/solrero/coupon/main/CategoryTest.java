/*
 * Covers the category screens: the categories tab on the home screen, the materiel list screen and
 * the stage screen. Tests start from the splash or build screens with intent extras, then wait for
 * backend responses to reach adapters and fragments before checking texts, counts and item ids.
 * pageFor finds a tab's page among the tab's child fragments by its position field. findText
 * searches a view tree depth first for a TextView with exactly the given text. One test stops the
 * server during a scroll and restarts it on the same port, to show that a failed page is asked for
 * again.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.SearchActivity;
import com.solrero.coupon.main.activity.SplashActivity;
import com.solrero.coupon.main.activity.TypeActivity;
import com.solrero.coupon.main.activity.TypeSectionActivity;
import com.solrero.coupon.main.fragment.AssortFragment;
import com.solrero.coupon.main.fragment.MaterielFragment;
import com.solrero.coupon.main.fragment.TypeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.BackendServer;

public class CategoryTest extends AppTestCase {

    @Test
    public void categoriesTabShowsTabsLoadsWaresAndSortReloads() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The home screen is built from the exact intent the splash started, with whatever extras
        // the splash put in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waiting for the searchbar_hint entry in shared preferences lets that startup write
        // finish before the tab is opened.
        waitFor("the search hint", () -> home.getSharedPreferences(home.getPackageName(), 0).contains("searchbar_hint"));
        home.typeBtn.performClick();
        TypeFragment type = home.typeFragment;
        waitFor("the categories tab", () -> type.mIndicator != null);
        // The expected title keeps its two leading spaces, because the comparison is exact.
        assertEquals("  连衣裙", type.mTitle.getText().toString());
        type.mTitle.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(14, type.mViewPager.getAdapter().getCount());
        View tab = findText(type.mIndicator, "数码家电");
        tab.performClick();
        // A one-element array lets the lambda hand back the fragment it found, since a captured
        // local variable must be effectively final.
        AssortFragment[] page = new AssortFragment[1];
        // The page exists only once the pager has created it, so pageFor is retried until a child
        // fragment has position 20.
        waitFor("the category page", () -> (page[0] = pageFor(type, 20)) != null);
        AssortFragment assort = page[0];

        RecyclerView small = assort.headerView.findViewById(R.id.rv_small_assort);
        waitFor("the sub-categories", () -> small.findViewHolderForAdapterPosition(1) != null);
        // Adapter position 1 is the second sub-category. Clicking it should reload the wares down
        // to the two checked below.
        small.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_assort_content).performClick();
        waitFor("the sub-category wares", () -> assort.wares != null && assort.wares.size() == 2);
        assertEquals("5870010008", assort.wares.get(0).getSid());
        RecyclerView cards = assort.childRecyclerView;
        waitFor("the cards", () -> cards.getChildCount() == 2);

        assertTrue(assort.sortGroup.isShown());
        View sales = assort.sortGroup.getChildAt(1);
        // A DOWN then UP touch pair is dispatched instead of performClick, so the sort option
        // receives a real touch sequence.
        sales.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        sales.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor("the wares by sales", () -> assort.wares.get(0).getSid().equals("5870010009"));
        // 5870010009 now binds the card of 5870010008, which has no commission and hid its tip
        waitFor("the cards by sales", () -> ((TextView) cards.getChildAt(0).findViewById(R.id.item_animation_benefit))
                .getText().toString().equals("预估佣金 ￥3.98"));
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.item_animation_benefit).getVisibility());
    }

    @Test
    public void categoriesTabFetchesTheCategoriesWhenTheSplashPassedNone() {
        // Built with no extras, so the tab must fetch its categories itself. The wait looks for
        // one of the fetched tab titles.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.typeBtn.performClick();
        TypeFragment type = home.typeFragment;
        waitFor("the fetched categories", () -> type.mIndicator != null && findText(type.mIndicator, "车品养护") != null);
        assertEquals(14, type.mViewPager.getAdapter().getCount());
    }

    @Test
    public void typeScreenPagesMaterielsAndSectionScreenShowsStages() {
        Intent intent = new Intent().putExtra("materiel_id", "4094").putExtra("materiel_name", "淘特惠");
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class, intent).setup().get();
        assertEquals("淘特惠", type.mTitleText.getText().toString());
        waitFor("the first page", () -> type.materiels != null);
        assertEquals(30, type.materiels.size());
        // Scrolling far past the end triggers loading the next page. The test expects one more
        // item, 31 in all, whose id repeats that of item 3.
        type.mRecyclerView.scrollBy(0, 100000);
        waitFor("the next page", () -> type.materiels.size() == 31);
        assertEquals(type.materiels.get(3).getItemId(), type.materiels.get(30).getItemId());

        // With materiel_id "0" the list is expected to stay empty and show the empty status text.
        TypeActivity none = Robolectric.buildActivity(TypeActivity.class, new Intent().putExtra("materiel_id", "0")).setup().get();
        TextView status = none.emptyView.findViewById(R.id.status_text);
        waitFor("the empty status", () -> "暂无数据".equals(status.getText().toString()));

        TypeSectionActivity section = Robolectric.buildActivity(TypeSectionActivity.class).setup().get();
        assertNotNull(findText(section.mIndicator, "备孕"));
        assertNotNull(findText(section.mIndicator, "7至12个月"));
        findText(section.mIndicator, "4至6岁").performClick();
        MaterielFragment[] page = new MaterielFragment[1];
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the index,
        // so index 4 is the page of the tab just clicked.
        waitFor("the stage page", () -> (page[0] = (MaterielFragment) section.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + section.mPager.getId() + ":4")) != null && page[0].materiels != null);
        assertEquals(3, page[0].materiels.size());
    }

    @Test
    public void typeScreenAsksForAFailedPageAgain() throws Exception {
        Intent intent = new Intent().putExtra("materiel_id", "4094");
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class, intent).setup().get();
        waitFor("the first page", () -> type.materiels != null && type.materiels.size() == 30);
        // The port is kept so that the restarted server answers at the address the app is already
        // using.
        int port = server.getPort();
        server.stop();
        type.mRecyclerView.scrollBy(0, 100000);
        // The sleep and the main-looper idle let the request to the stopped server fail and its
        // error reach the screen before the server returns.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        server = BackendServer.start(port);
        // Scrolling up and then to the end again brings the list back to its end, so the page that
        // failed is requested once more.
        type.mRecyclerView.scrollBy(0, -500);
        type.mRecyclerView.scrollBy(0, 100000);
        waitFor("the page that failed", () -> type.materiels.size() == 31);
    }

    /**
     * Returns null while no child fragment with that position has been added yet. Callers retry in
     * waitFor.
     */
    private static AssortFragment pageFor(TypeFragment type, int key) {
        for (Fragment f : type.getChildFragmentManager().getFragments()) {
            if (f instanceof AssortFragment && ((AssortFragment) f).position == key) {
                return (AssortFragment) f;
            }
        }
        return null;
    }

    /**
     * Checks the view itself before its children and returns the first match found depth first, or
     * null. The match is exact, including spaces, so "  连衣裙" and "连衣裙" differ.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
