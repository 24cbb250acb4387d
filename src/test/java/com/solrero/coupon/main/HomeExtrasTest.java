/*
 * Tests the extras HomeActivity shows around its tabs. These are the update dialog for a newer
 * version, the first-run dialog and daily activation report after the permission answer, the exit
 * confirmation on back, and the unread-message badge. Each dialog is found through dialogWith by a
 * view id that only it contains. Stored state is set up in Realm before the screen starts.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solrero.core.bean.ActiveBean;
import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import io.realm.Realm;
import app.storage.TodayActiveRepository;
import app.support.AppUtil;

public class HomeExtrasTest extends AppTestCase {

    @Test
    public void newerVersionShowsUpdateDialogThatOpensTheDownload() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The backend serves version 1006 here; HomeRecommendTest lowers it to 1005 to keep this
        // dialog away. The dialog appears once the version check returns.
        waitFor("the update dialog", () -> dialogWith(R.id.update_btn) != null);
        // The update button opens the package download through ACTION_VIEW and finishes the home
        // screen.
        dialogWith(R.id.update_btn).findViewById(R.id.update_btn).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://download.coupon.example/coupon-1006.apk", browser.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionAnswerShowsFirstRunDialogOnceAndReportsActivationOncePerDay() {
        // Answering the permission request both shows the first-run dialog and stores today's
        // activation record. Both are waited for because they arrive asynchronously.
        HomeActivity home = launchAndDenyPermissions();
        waitFor("the first-run dialog", () -> dialogWith(R.id.image_dialog_btn) != null);
        Dialog firstRun = dialogWith(R.id.image_dialog_btn);
        assertTrue(firstRun.isShowing());
        waitFor("today's activation record", () -> new TodayActiveRepository().findTodayActive() != null);
        firstRun.findViewById(R.id.image_dialog_btn).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ActiveBean earlier = new ActiveBean(); // today's record, marked so that a new report would show
        earlier.setImei(AppUtil.getDeviceId2(home));
        earlier.setDate(AppUtil.formatDate("yyyy-MM-dd"));
        earlier.setVscode(1);
        // The record is saved asynchronously before the second launch, which has to find it as
        // today's report.
        Realm.getDefaultInstance().executeTransactionAsync(r -> r.copyToRealmOrUpdate(earlier));
        launchAndDenyPermissions();
        // No event signals that a report was skipped. waitFor therefore gets a condition only the
        // clock can meet and serves as a 1.5-second pause in which any report could land.
        long end = System.currentTimeMillis() + 1500;
        waitFor("any report", () -> System.currentTimeMillis() > end);
        // vscode is still 1, so the second launch left the stored record as it was. Across both
        // launches only one first-run dialog was shown.
        assertEquals(1, new TodayActiveRepository().findTodayActive().getVscode());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.image_dialog_btn) != null).count());
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back opens the confirmation, and its negative button only dismisses it. The
        // second back builds a new dialog whose positive button finishes the screen.
        home.onBackPressed();
        Dialog exit = dialogWith(R.id.exit_positive_btn);
        assertEquals("确定要退出吗?", ((TextView) exit.findViewById(R.id.exit_message)).getText().toString());
        exit.findViewById(R.id.exit_negative_btn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialogWith(R.id.exit_positive_btn).findViewById(R.id.exit_positive_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storedMessagesShowUnreadBadgeAndTheNewestOnBack() {
        // m1 and m2 are unread (state 0) and m3 is read (state 1), so the badge counts 2.
        message("m1", "2024-01-01 10:00:00", 0);
        message("m2", "2024-01-02 10:00:00", 0);
        message("m3", "2023-12-31 10:00:00", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the unread badge", () -> home.msgBtn.getUnreadMessageNum() == 2);
        home.onBackPressed();
        // On back, a message dialog shows the newest stored message, m2 of 2024-01-02, which is
        // newer than m1 and m3. Closing that dialog finishes the screen.
        Dialog ware = dialogWith(R.id.exit_message_btn);
        assertEquals("message m2", ((TextView) ware.findViewById(R.id.exit_message_title)).getText().toString());
        ware.findViewById(R.id.exit_message_close).performClick();
        assertFalse(ware.isShowing());
        assertTrue(home.isFinishing());
    }

    /**
     * Launches the home screen and answers its last permission request as if under code 1024. The
     * answer holds one result per requested permission, in the order they were asked.
     */
    private static HomeActivity launchAndDenyPermissions() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // phone and storage allowed; the overlay permission cannot be granted from this request
        home.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        return home;
    }

    /**
     * Saves a message with the given sid, date and read state asynchronously. Its title is
     * "message " plus the sid, which the back dialog shows.
     */
    private static void message(String sid, String date, int state) {
        MessageBean bean = new MessageBean();
        bean.setSid(sid);
        bean.setSname("message " + sid);
        bean.setSicon("file:///android_asset/share.png");
        bean.setDate(date);
        bean.setState(state);
        Realm.getDefaultInstance().executeTransactionAsync(r -> r.copyToRealmOrUpdate(bean));
    }
}
