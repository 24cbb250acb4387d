/*
 * Tests the message list reached from the home screen's message entry. It covers newest-first
 * order, the unread dot on each row, marking one or all read, deleting all, and the result handed
 * back on leaving. open stores two unread messages, navigates from HomeActivity and builds
 * MessageActivity from the intent that asked for a result. menu taps a popup row and back collects
 * the result. Each change is checked in both the list and Realm.
 */
package com.solrero.coupon.main;

import static com.solrero.coupon.main.CollectTest.rows;
import static com.solrero.coupon.main.CollectTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import io.realm.Realm;
import app.storage.MessageSaver;
import io.realm.RealmQuery;

public class MessageTest extends AppTestCase {

    /** Stores an unread message as HomeActivity does. */
    static void message(String sid, String date) {
        MessageBean bean = new MessageBean();
        bean.setSid(sid);
        bean.setSname("message " + sid);
        bean.setDate(date);
        Realm realm = Realm.getDefaultInstance();
        // No state is set, and the later counts treat these messages as state 0, unread. The
        // caller's handle is closed right after the save is queued.
        realm.executeTransactionAsync(new MessageSaver(bean));
        realm.close();
    }

    static RealmQuery<MessageBean> messages() {
        // Each call starts a fresh query, so filters added by one check do not carry into the
        // next.
        return new RealmQuery<>(Realm.getDefaultInstance(), MessageBean.class);
    }

    static ActivityController<MessageActivity> open() {
        message("old", "2024-01-01 10:00:00");
        message("new", "2024-01-02 09:00:00");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.msgBtn.performClick();
        // Idling the main looper lets the fragment the button shows lay itself out. The width
        // check then confirms the click lands on a laid-out entry.
        shadowOf(Looper.getMainLooper()).idle();
        TextView entry = home.centerFanliFragment.mXiaoxi;
        assertTrue("消息 has no width", entry.getWidth() > 0);
        entry.performClick();
        // The entry starts MessageActivity for a result, and that same intent builds the screen,
        // so it runs with the extras home gave it.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MessageActivity.class.getName(), asked.getComponent().getClassName());
        ActivityController<MessageActivity> shown = Robolectric.buildActivity(MessageActivity.class, asked).setup();
        waitFor("two rows", () -> rows(shown.get().mRecyclerView, R.id.tv_title).size() == 2);
        return shown;
    }

    static void menu(MessageActivity screen, int row) {
        screen.mMenu.performClick();
        // Row 0 of the popup marks all messages read and row 1 deletes them all, as the two tests
        // use them.
        tapRow(screen.popupView.findViewById(R.id.more_menu_recyclerview), row, 0);
    }

    static Intent back(MessageActivity screen) {
        screen.mBack.performClick();
        // Back finishes the screen with result code 456 and an intent that carries "checked" and
        // the remaining "unread" count.
        waitFor("the result", screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(456, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    static boolean dotShown(RecyclerView list, int row) {
        // tv_state is the unread dot, so VISIBLE means the row is unread.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE;
    }

    @Test
    public void openingOneMarksItReadAndMarkAllLeavesNoneUnread() {
        MessageActivity screen = open().get();
        RecyclerView list = screen.mRecyclerView;
        // "new" of 2024-01-02 is listed above "old" of 2024-01-01, and both start unread.
        assertEquals(Arrays.asList("message new", "message old"), rows(list, R.id.tv_title));
        assertTrue(dotShown(list, 0) && dotShown(list, 1));

        // Opening row 1 ("old") passes it to DetailActivity and marks it read, which leaves one
        // state-0 message in the store.
        tapRow(list, 1, R.id.rel_content);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data").contains("\"sid\":\"old\""));
        waitFor("old read", () -> !dotShown(list, 1));
        assertEquals(1, messages().equalTo("state", 0).findAll().size());

        menu(screen, 0);
        waitFor("all read", () -> !dotShown(list, 0));
        assertEquals(0, messages().equalTo("state", 0).findAll().size());
        Intent result = back(screen);
        assertTrue(result.getBooleanExtra("checked", false));
        // The default of -1 tells an absent extra apart from a real count of 0.
        assertEquals(0, result.getIntExtra("unread", -1));
    }

    @Test
    public void deleteAllEmptiesListAndStoreAndLeavingClosesTheScreensRealm() {
        ActivityController<MessageActivity> shown = open();
        MessageActivity screen = shown.get();
        // The presenter's Realm is kept before the deletion so the test can check that it is
        // closed once the screen is destroyed.
        Realm realm = screen.presenter.realm;
        menu(screen, 1);
        waitFor("empty list", () -> rows(screen.mRecyclerView, R.id.tv_title).isEmpty());
        assertEquals(0, messages().findAll().size());
        assertEquals("没有消息记录", screen.emptyText.getText().toString());
        Intent result = back(screen);
        assertTrue(result.getBooleanExtra("checked", false));
        assertEquals(0, result.getIntExtra("unread", -1));
        // Pausing, stopping and destroying the controller ends the screen's lifecycle, after which
        // the presenter's Realm must be closed.
        shown.pause().stop().destroy();
        assertTrue(realm.isClosed());
    }
}
