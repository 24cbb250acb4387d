/*
 * Starts the app from SplashActivity and checks that it stores a firstapp preference, starts
 * HomeActivity with a non-empty assort_data extra and finishes itself. HomeActivity is then built
 * from that recorded intent. Once the home fragment has banners and wares, the test prints the tab
 * labels and a summary of the home tab.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.SplashActivity;
import com.solrero.coupon.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void splashPrefetchesRecordsFirstLaunchAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getSharedPreferences(splash.getPackageName(), 0).contains("firstapp"));
        // peekNextStartedActivity leaves the intent recorded, so the next line can read it again;
        // getNextStartedActivity would remove it.
        waitFor("the home screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).peekNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getStringExtra("assort_data").length() > 0);
        assertTrue(splash.isFinishing());

        // What the started app shows (the README's start command prints it).
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        HomeFragment feed = screen.homeFragment;
        waitFor("the home feed", () -> feed.banners != null && !feed.banners.isEmpty() && !feed.wareBeans.isEmpty());
        System.out.println("Tabs: " + screen.mainBtn.getText() + " | " + screen.typeBtn.getText() + " | " + screen.msgBtn.getText());
        System.out.println("Home tab: search bar \"" + feed.searchBar.getText() + "\", " + feed.banners.size()
                + " banners, " + feed.wareBeans.size() + " wares in the coupon strip, first: " + feed.wareBeans.get(0).getSname());
    }
}
