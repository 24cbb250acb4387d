/*
 * Drives the points-exchange and order-claim screens end to end under Robolectric. Each exchange
 * test uses openExchange to sign up an account with a phone and order ids. It then taps gift cards
 * through redeem and reads the records, toasts, clipboard and stored user that follow. The order
 * test claims an order on OrderCommitActivity, follows the started intent to OrderListActivity and
 * then tries the same claim again. Waits go through waitFor, because the screens fill in only
 * after the backend answers.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.ExchangeActivity;
import com.solrero.coupon.main.activity.OrderCommitActivity;
import com.solrero.coupon.main.activity.OrderListActivity;
import com.solrero.coupon.main.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class ExchangeTest extends AppTestCase {

    /**
     * Stores a signed-up account whose orders are the given ids and builds the screen through
     * setup(), so it is created, started and resumed. It returns only once the gift list has
     * arrived, so callers can tap gifts at once.
     */
    ExchangeActivity openExchange(String phone, String... orders) throws IOException {
        AccountTest.store(AccountTest.signUp(phone, orders));
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        waitFor("the gifts", () -> exchange.giftList != null);
        return exchange;
    }

    /** Taps "redeem" on the gift card at this place (gifts cost 500, 1000 and 2000 points). */
    void redeem(ExchangeActivity exchange, int gift) {
        RecyclerView gifts = exchange.firstPage.findViewById(R.id.rv_gift);
        // A RecyclerView gives back a holder only once it has laid out that position, so the
        // lookup returns null until then and the tap has to wait for it.
        waitFor("the gift cards", () -> gifts.findViewHolderForAdapterPosition(gift) != null);
        gifts.findViewHolderForAdapterPosition(gift).itemView.findViewById(R.id.gift_exchange).performClick();
    }

    @Test
    public void redeemingAGiftAddsARecordUnderReviewAndSpendsThePoints() throws IOException {
        ExchangeActivity exchange = openExchange("13900000001", "1208800006");
        // After the 1000-point gift 200 points remain, so this account starts with 1200 points,
        // which read as ￥12.0. The same 100-points-per-yuan reading gives the 10 on the gift's
        // record below.
        assertEquals("￥12.0", ((TextView) exchange.firstPage.findViewById(R.id.text_bottom1)).getText().toString());
        // Redeeming needs a bound WeChat id, as the second test shows, so one is bound first and
        // the test waits until the stored user carries it.
        exchange.bindTipView.performClick();
        exchange.wechatInput.setText("wx_tester");
        exchange.bindButton.performClick();
        waitFor("the WeChat id", () -> "wx_tester".equals(AccountTest.storedUser().getWechat()));
        redeem(exchange, 1);
        RecyclerView records = exchange.recordPage.findViewById(R.id.rv_record);
        waitFor("the records", () -> exchange.exchangeList != null);
        exchange.mRecyclerView.scrollToPosition(2); // down to the records
        waitFor("the records header", () -> exchange.refreshView.isShown());
        waitFor("the record", () -> records.findViewHolderForAdapterPosition(0) != null);
        View record = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10", ((TextView) record.findViewById(R.id.hb_money)).getText().toString());
        assertEquals("审核中", ((TextView) record.findViewById(R.id.hb_status)).getText().toString());
        // The copy button puts the record's qcode on the system clipboard, and the assertion reads
        // it back as the first clip item.
        record.findViewById(R.id.hb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) exchange.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(exchange.exchangeList.get(0).getQcode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 200 points are left, so the stand-in refuses the same gift again
        redeem(exchange, 1);
        // This refusal toast is waited for, while the balance refusals in the next test are
        // checked right after the tap.
        waitFor("the refusal", () -> "兑换失败,请联系客服微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tooFewPointsOrNoWechatIdAreRefused() throws IOException {
        // Order 1208800001 leaves too few points for the 1000-point gift. It does leave enough for
        // the 500-point gift to fail only for want of a WeChat id, and the balance refusal comes
        // first even though no id is bound.
        ExchangeActivity exchange = openExchange("13900000002", "1208800001");
        redeem(exchange, 1);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        redeem(exchange, 0);
        assertEquals("请先绑定微信号", ShadowToast.getTextOfLatestToast());
        // Neither refused tap produces a record, so no record list has been loaded.
        assertNull(exchange.exchangeList);
    }

    @Test
    public void aClaimedOrderIsListedAsPendingAndCannotBeClaimedAgain() throws IOException {
        AccountTest.store(AccountTest.signUp("13900000003"));
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class).setup().get();
        commit.oidEdtxt.setText("1208800002");
        commit.subBtn.performClick();
        // The claim first goes to the backend, so the next started activity appears only after its
        // answer. peek leaves it queued for the get below.
        waitFor("the order list", () -> shadowOf(commit).peekNextStartedActivity() != null);
        Intent list = shadowOf(commit).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, list).setup().get();
        // The list opens on page 1, and the loop picks the fragment whose orderState is 0, the
        // pending list. Its cast expects every fragment the manager holds to be an
        // OrderListFragment.
        assertEquals(1, orders.viewPager.getCurrentItem());
        OrderListFragment pending = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (((OrderListFragment) f).orderState == 0) {
                pending = (OrderListFragment) f;
            }
        }
        // pending is reassigned inside the loop, so the lambda captures this effectively final
        // copy instead.
        OrderListFragment shown = pending;
        waitFor("the pending orders", () -> shown.orders != null);
        assertEquals("1208800002", shown.orders.get(0).getOid());

        // A fresh commit screen with the same id gets the not-found-or-already-submitted toast,
        // which shows the earlier claim was kept.
        OrderCommitActivity again = Robolectric.buildActivity(OrderCommitActivity.class).setup().get();
        again.oidEdtxt.setText("1208800002");
        again.subBtn.performClick();
        waitFor("the refusal", () -> "未找到此订单或订单已提交".equals(ShadowToast.getTextOfLatestToast()));
    }
}
