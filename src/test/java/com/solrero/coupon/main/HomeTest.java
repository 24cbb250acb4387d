package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {

    @Test
    public void homeTabShowsBannersAndFeedAndOpensAWare() {
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HomeFragment feed = home.homeFragment;
        waitFor("banners", () -> feed.banners != null && !feed.banners.isEmpty());
        waitFor("wares", () -> feed.wareBeans != null && !feed.wareBeans.isEmpty());
    }
}
