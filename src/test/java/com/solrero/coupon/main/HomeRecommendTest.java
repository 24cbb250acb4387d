/*
 * Checks the daily recommendation dialog: its title, that tapping it closes it, and that
 * DetailActivity opens with the ware parsed back from the "data" JSON. It also checks that the
 * recommendation is kept in Realm as a MessageBean.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmQuery;

/** With no newer version on the backend, home shows the daily recommendation instead. */
public class HomeRecommendTest extends AppTestCase {

    @BeforeClass
    public static void backendWithoutUpdate() throws Exception {
        // Runs once for the class and restarts the backend with the version text 1006 turned into
        // 1005, so HomeActivity sees no newer version.
        restartBackend("\"vs\": 1006", "\"vs\": 1005");
    }

    @Test
    public void dailyRecommendationOpensTheConvertedWareAndIsStored() {
        // The assort_data extra holds a category tree as JSON: one top key, 22, with one child,
        // 22001.
        Intent intent = new Intent().putExtra("assort_data", "[{\"key\":22,\"children\":[{\"key\":22001}]}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor("the recommendation", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("秋冬新款女士毛呢大衣中长款", ((TextView) dialog.findViewById(R.id.recomm_title)).getText().toString());
        dialog.findViewById(R.id.recomm_main_layout).performClick();
        assertFalse(dialog.isShowing());
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        WareBean ware = JSON.parseObject(detail.getStringExtra("data"), WareBean.class);
        // The ware's link ends in the same id, 5870010001, that the stored message uses as its
        // sid.
        assertEquals("https://s.click.taobao.example/t?e=5870010001", ware.getSllink());
        // The query is built once and run afresh by each findFirst, so the wait can see the save
        // that happens asynchronously after the tap.
        RealmQuery<MessageBean> stored = new RealmQuery<>(Realm.getDefaultInstance(), MessageBean.class).equalTo("sid", "5870010001");
        waitFor("the stored recommendation", () -> stored.findFirst() != null);
        // State 1 marks the message as read, and HomeExtrasTest leaves that state out of the
        // unread badge.
        assertEquals(1, stored.findFirst().getState());
    }
}
