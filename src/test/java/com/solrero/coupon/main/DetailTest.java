/*
 * Tests the ware detail screen reached from the home feed. open builds the home screen, waits for
 * its feed, calls the feed's item listener at a position, and builds DetailActivity from the
 * intent that call started. Realm lookups by sid check what the screen saved, and tap idles the
 * main looper after each click. One test swaps the RxJava schedulers for a TestScheduler and the
 * trampoline, so a countdown moves only when told to, and the @After method restores the defaults
 * for the tests that follow.
 */
package com.solrero.coupon.main;

import static com.solrero.coupon.main.CollectTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.RealmQuery;

import java.util.concurrent.TimeUnit;

public class DetailTest extends AppTestCase {

    /** Home feed, tap its ware at this place: the detail screen that tap starts. */
    static DetailActivity open(int place) {
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HomeFragment feed = home.homeFragment;
        waitFor("wares", () -> feed.wareBeans != null && !feed.wareBeans.isEmpty());
        // The listener is called directly with null adapter and view and only the position, as if
        // the ware had been tapped.
        feed.wareClickListener.onItemChildClick(null, null, place);
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static <T> T stored(Class<T> type, String sid) {
        // The raw RealmQuery makes the cast to T unchecked. A missing sid gives null.
        return (T) new RealmQuery(Realm.getDefaultInstance(), type).equalTo("sid", sid).findFirst();
    }

    /** Clicks a view bound through ButterKnife, then lets its debounce lapse. */
    static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Share button, then the share sheet once the links are converted. */
    static Dialog shareSheet(DetailActivity detail) {
        tap(detail.mShare);
        // The token button is looked for as well, so the wait ends only on the share sheet and not
        // on some other dialog.
        waitFor("share sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_btn_token) != null);
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void resetRx() {
        // Without this reset, the scheduler handlers set in one test would stay in place for later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void openingAWareShowsItsDataSellerAndSimilarWaresAndRecordsTheBrowse() throws Exception {
        // The backend is given the sprice text and a copy with sprice 0. The similar-ware check
        // below relies on that zero price, and the last line restarts the backend with nulls.
        restartBackend("\"sprice\": 45, \"syprice\": 89", "\"sprice\": 0, \"syprice\": 89");
        DetailActivity detail = open(0);
        String sid = detail.ware.getSid();
        assertTrue(detail.titleText.getText().toString().endsWith(detail.ware.getSname()));
        waitFor("seller", () -> detail.shopNameText.getText().length() > 0);
        assertEquals("衣香旗舰店", detail.shopNameText.getText().toString());
        assertEquals("4.8", detail.descScoreText.getText().toString());
        assertEquals("粉丝:12.5万", detail.fansText.getText().toString());
        waitFor("similar wares", () -> detail.sameAdapter.getItemCount() > 0);
        waitFor("the ware's picture", () -> detail.imagePager.getChildCount() > 0
                && ((ImageView) detail.imagePager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        WareBean ware = stored(WareBean.class, sid);
        assertTrue(ware.isBrowsed());
        // Opening the ware saves it as browsed, with a dtime in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(ware.getDtime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The detail record is saved under the same sid and is expected to hold two detail items.
        assertEquals(2, stored(DetailBean.class, sid).getItem_detail().size());

        tap(detail.findViewById(R.id.layoutDetailToggle));
        // After the toggle, the detail image list has an adapter entry for each of the two saved
        // items.
        assertEquals(2, detail.detailImageAdapter.getItemCount());

        detail.parentRecyclerView.scrollBy(0, 100000); // down to the similar wares
        waitFor("the similar rows", () -> detail.recommendRecycler.getChildCount() > 0);
        // with its final price made 0, 5870010018 has a reserve price of 89 and no coupon
        int vase = rows(detail.recommendRecycler, R.id.item_same_details).indexOf("  北欧风陶瓷花瓶客厅摆件");
        assertEquals("￥89", rows(detail.recommendRecycler, R.id.item_same_coupon_size).get(vase));
        restartBackend(null, null);
    }

    @Test
    public void collectIsStoredKeptOnReopenAndATapUncollects() {
        DetailActivity first = open(0);
        String sid = first.ware.getSid();
        tap(first.mCollect);
        assertTrue(stored(WareBean.class, sid).isCollected());
        assertEquals("已收藏", first.mCollect.getText().toString());

        DetailActivity detail = open(0);
        assertTrue(stored(WareBean.class, sid).isCollected());
        assertEquals("已收藏", detail.mCollect.getText().toString());
        tap(detail.mCollect);
        assertFalse(stored(WareBean.class, sid).isCollected());
        assertEquals("收藏", detail.mCollect.getText().toString());
    }

    @Test
    public void shareConvertsAndStoresTheLinksThenCopiesTheToken() {
        DetailActivity detail = open(0);
        Dialog sheet = shareSheet(detail);
        String token = stored(WareBean.class, detail.ware.getSid()).getCrtoken();
        // The saved converted token must equal the ctoken on the ware the screen shows.
        assertEquals(detail.ware.getCtoken(), token);
        sheet.findViewById(R.id.share_btn_token).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(token, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void couponButtonOpensTheConvertedLinkAndTheCountdownEndsTheWait() {
        TestScheduler clock = new TestScheduler();
        // Computation work is sent to the test clock, so the countdown moves only on
        // advanceTimeBy. I/O work runs on the trampoline, in the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        DetailActivity detail = open(0);
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registers a package with this name, so the package manager reports it as installed when
        // the screen checks.
        shadowOf(detail.getPackageManager()).installPackage(taobao);

        tap(detail.mPurchase);
        waitFor("the coupon link", () -> shadowOf(detail).peekNextStartedActivity() != null);
        String link = stored(WareBean.class, detail.ware.getSid()).getCrslink();
        assertEquals(link, shadowOf(detail).getNextStartedActivity().getDataString());
        // The loading dialog is still showing after the link opens, until the countdown ends.
        assertTrue(detail.loadingDialog.dialog.isShowing());

        // Ten seconds on the test clock lets the countdown finish. Idling then runs the
        // main-thread work that follows.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.loadingDialog.dialog.isShowing());
        // When the countdown ends, the screen starts a second activity, this one with the ware's
        // cllink.
        assertEquals(detail.ware.getCllink(), shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
