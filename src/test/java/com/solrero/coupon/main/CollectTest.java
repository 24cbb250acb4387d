/*
 * Tests the collection list screen against wares written straight into Realm. store writes a ware
 * the same way the detail screen does, stored reads a ware back by sid, rows reads one text view
 * from each row on screen, and tapRow waits for a row to be bound before it clicks the row or one
 * of its children. The tests cover order, removing one ware, clearing all, and that sharing
 * converts and saves links before the share sheet opens.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrero.core.bean.WareBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.CollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import app.storage.WareWriteTransaction;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectTest extends AppTestCase {

    /** Stores a ware as DetailActivity does, collected at the given time. */
    static void store(String sid, boolean collected, boolean browsed, String dtime) {
        // A coupon of 0 means the ware has no coupon to show.
        store(sid, collected, browsed, dtime, 0);
    }

    static void store(String sid, boolean collected, boolean browsed, String dtime, float coupon) {
        WareBean ware = new WareBean();
        ware.setSid(sid);
        ware.setSname("ware " + sid);
        ware.setSprice(19.9f);
        ware.setCoupon(coupon);
        ware.setCollected(collected);
        ware.setBrowsed(browsed);
        ware.setDtime(dtime);
        Realm realm = Realm.getDefaultInstance();
        // The write runs on a Realm background thread, so tests wait on the list instead of
        // reading right away.
        realm.executeTransactionAsync(new WareWriteTransaction(ware));
        realm.close();
    }

    static WareBean stored(String sid) {
        Realm realm = Realm.getDefaultInstance();
        // The Realm instance is left open, because an object from a closed Realm cannot be read.
        return new RealmQuery<>(realm, WareBean.class).equalTo("sid", sid).findFirst();
    }

    /** The texts the list shows in the given view of each row (an empty list shows none). */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are missed, and rows
        // without the view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    /** Taps the child view of a list row, as the user does. */
    static void tapRow(RecyclerView list, int row, int childId) {
        waitFor("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
    }

    @Test
    public void collectListShowsNewestFirstRemovesOneAndClearsAll() {
        // "seen" is only browsed, so it must not appear. "old" carries a coupon of 5, which the
        // check after the removal relies on.
        store("old", true, false, "2024-01-01 10:00:00", 5);
        store("new", true, false, "2024-01-02 09:00:00");
        store("seen", false, true, "2024-01-03 09:00:00");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = screen.mRecyclerView;
        waitFor("two rows", () -> rows(list, R.id.item_collection_details).size() == 2);
        // The dtime of "new" is a day later than that of "old", so "new" comes first.
        assertEquals(Arrays.asList("[icon] ware new", "[icon] ware old"), rows(list, R.id.item_collection_details));
        assertTrue(rows(list, R.id.item_collection_oldprice).get(0).startsWith(" 现价 19.9"));

        tapRow(list, 0, R.id.item_collection_del);
        waitFor("one row", () -> rows(list, R.id.item_collection_details).size() == 1);
        assertEquals("[icon] ware old", rows(list, R.id.item_collection_details).get(0));
        // the row that showed "new" (no coupon) now shows "old" and its coupon
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_collection_coupon).getVisibility());
        // Removing a ware clears its collected flag but keeps the record in Realm.
        assertFalse(stored("new").isCollected());

        screen.mMenu.performClick();
        // The first entry of the menu list is the one that clears the whole list.
        tapRow(screen.menuView.findViewById(R.id.menu_recycler), 0, 0);
        waitFor("empty list", () -> rows(list, R.id.item_collection_details).isEmpty());
        assertFalse(stored("old").isCollected());
        // Clearing collections leaves the browsed flag of "seen" as it was.
        assertTrue(stored("seen").isBrowsed());
        assertEquals("没有收藏的宝贝", screen.emptyText.getText().toString());
    }

    @Test
    public void sharingAWareWithoutLinksConvertsAndStoresThemThenOpensTheShareSheet() {
        // store sets no converted links, so the share path must fetch and save them before the
        // sheet opens.
        store("5870010001", true, false, "2024-01-01 10:00:00");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        tapRow(screen.mRecyclerView, 0, R.id.item_collection_share);
        waitFor("share sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_btn_link) != null);
        assertFalse(stored("5870010001").getCrtoken().isEmpty());
    }
}
