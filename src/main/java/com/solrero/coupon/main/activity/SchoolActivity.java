/*
 * Shows a fixed list of guide entries, each with an icon, a short title, a long title and a link,
 * and opens the tapped entry's link in H5PageActivity. readScreenSize builds the list: the first
 * entry is always added, and the other three only when AppUtil.isAutoUpdateEnabled() returns true.
 * afterInit hands that same list to a SchoolAdapter with pull-to-refresh and load-more turned off.
 * onItemClick then reads entries from the list by position.
 */
package com.solrero.coupon.main.activity;

import a.a.a.b.g.g_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.SchoolBean;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.SchoolAdapter;
import app.support.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手学堂
 */

public class SchoolActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public ImageView mBack;

    public EasyRefreshLayout mRefreshLayout;

    public RecyclerView mRecyclerView;

    /**
     * Built in readScreenSize; the adapter and onItemClick both use this same list, so adapter
     * positions match its entries.
     */
    public List<SchoolBean> schools;
    public SchoolAdapter adapter;

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        schools = new ArrayList<SchoolBean>();

        SchoolBean bean1 = new SchoolBean();
        bean1.setResid(R.mipmap.effect);
        bean1.setStitle("省钱攻略");
        bean1.setLtitle("省钱攻略,教你如何购物更省");
        bean1.setLink(AppUtil.getDecodedString());
        schools.add(bean1);

        // With the flag off the list holds one entry, and the screen shows only the first guide.
        if (AppUtil.isAutoUpdateEnabled()) {
            SchoolBean bean2 = new SchoolBean();
            bean2.setResid(R.mipmap.million);
            bean2.setStitle("赚钱攻略");
            bean2.setLtitle("领券购物省钱,收货后填单还能返佣,戳我赚钱");
            bean2.setLink(AppUtil.getTimestampedString());
            schools.add(bean2);

            SchoolBean bean3 = new SchoolBean();
            bean3.setResid(R.mipmap.withdraw);
            bean3.setStitle("提现攻略");
            bean3.setLtitle("新手提现教程,全称高能,感觉人生已达到了巅峰");
            // This link is what g_2.c returns for a fixed argument, followed by the current time
            // in milliseconds, so it differs each time the list is built.
            bean3.setLink(g_2.c("f9px2tgqOhuEoKFVWBdLUPdoh8WpKvWtb1W+52mSHDs") + System.currentTimeMillis());
            schools.add(bean3);

            SchoolBean bean4 = new SchoolBean();
            bean4.setResid(R.mipmap.order);
            bean4.setStitle("如何获取订单号");
            bean4.setLtitle("小白教学：如何获取订单号?");
            bean4.setLink(AppUtil.getTimestampedStringVariant());
            schools.add(bean4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_home;
    }

    @Override
    public void afterInit() {
        adapter = new SchoolAdapter(R.layout.school_list_item, schools);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The fade-in animation plays only the first time each item appears.
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        // The list is fixed in code, so both pull-to-refresh and load-more are disabled.
        mRefreshLayout.setEnablePullToRefresh(false);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
        int size = iconSize;
        // With iconSize 100, the back icon is 70 by 70 with a margin of 20 and padding of 20 on
        // each side.
        int tipSize = (int) (size * 0.7);
        int padding = size / 5;
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(tipSize, tipSize);
        backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backLayoutParams.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(backLayoutParams);
        mBack.setPadding(padding, padding, padding, padding);

        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter
        // content.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Bound to the back icon; the click finishes the screen.
     */
    public void onClicked(View view) {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position indexes the same list the adapter shows. A position outside it throws,
            // and the catch below prints the error instead of letting it escape.
            if (schools == null) return;
            SchoolBean bean = schools.get(position);
            if (bean == null) {
                return;
            }

            String title = bean.getStitle();
            String link = bean.getLink();
            // Opens the entry's link, using its short title as the page title.
            AppUtil.startWebActivity(this, H5PageActivity.class, title, link, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
