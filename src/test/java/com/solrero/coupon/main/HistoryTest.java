/*
 * Checks the browsing-history screen built from wares stored through CollectTest.store. It covers
 * row order, opening a row, removing one row and clearing everything from the header menu.
 * Removing and clearing are also checked in the store: they drop the browsed flag but leave a
 * collected ware in place.
 */
package com.solrero.coupon.main;

import static com.solrero.coupon.main.CollectTest.rows;
import static com.solrero.coupon.main.CollectTest.store;
import static com.solrero.coupon.main.CollectTest.stored;
import static com.solrero.coupon.main.CollectTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class HistoryTest extends AppTestCase {

    @Test
    public void historyShowsNewestFirstOpensOneRemovesOneAndClearsAll() {
        store("old", false, true, "2024-01-01 10:00:00", 5);
        store("new", false, true, "2024-01-02 09:00:00");
        store("kept", true, false, "2024-01-03 09:00:00");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = screen.mRecyclerView;
        // Only "old" and "new" are browsed; "kept" is only collected and does not appear, so the
        // wait is for two rows.
        waitFor("two rows", () -> rows(list, R.id.item_history_details).size() == 2);
        // Rows run newest first by date: "new" is 2024-01-02 and "old" is 2024-01-01, so row 1 is
        // "old".
        assertEquals(Arrays.asList("[icon] ware new", "[icon] ware old"), rows(list, R.id.item_history_details));

        tapRow(list, 1, 0);
        // Tapping the row passes the ware to DetailActivity as JSON in the "data" extra, so its
        // sid is looked for in that text.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data").contains("\"sid\":\"old\""));

        // The item_history_share view of a row removes that row from history; row 0 is "new".
        tapRow(list, 0, R.id.item_history_share);
        waitFor("one row", () -> rows(list, R.id.item_history_details).size() == 1);
        assertEquals("[icon] ware old", rows(list, R.id.item_history_details).get(0));
        // the row that showed "new" (no coupon) now shows "old" and its coupon
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_history_coupon).getVisibility());
        assertFalse(stored("new").isBrowsed());

        // The menu button shows the header popup, and its first entry clears the whole history.
        screen.menu.performClick();
        tapRow(screen.headerView.findViewById(R.id.menu_recycler), 0, 0);
        waitFor("empty list", () -> rows(list, R.id.item_history_details).isEmpty());
        // Clearing drops the browsed flag, while "kept" stays collected, so clearing history
        // leaves collections alone.
        assertFalse(stored("old").isBrowsed());
        assertTrue(stored("kept").isCollected());
        assertEquals("没有浏览记录", screen.emptyText.getText().toString());
    }
}
