/*
 * Shows one section's wares in a vertical list. setupViews reads the section and title from the
 * intent and builds an empty adapter, and afterInit requests the wares. The callback fills both
 * the adapter and the wares field that the click handler indexes.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.WareBean;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.LinearAdapter;

import java.util.List;

import app.api.ApiClient;
import app.http.HttpCallback;

/**
 * The wares of one section, opened from a banner of type 2 with the extras "section" and
 * "title". Tapping a ware opens its detail.
 */
public class BannerListActivity extends BaseActivity {

    public int section;
    public List<WareBean> wares;
    public LinearAdapter adapter;
    public TextView titleView;
    public RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_list;
    }

    @Override
    public void setupViews() {
        // Section 0 when the extra is missing.
        section = getIntent().getIntExtra("section", 0);
        ImageView back = findViewById(R.id.banner_list_back);
        back.setOnClickListener(v -> finish());
        titleView = findViewById(R.id.banner_list_title);
        titleView.setText(getIntent().getStringExtra("title"));
        recycler = findViewById(R.id.banner_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list stays empty until the request returns.
        adapter = new LinearAdapter(R.layout.item_linear, null);
        // position indexes wares, which is the same list given to the adapter, so the two stay in
        // step.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(this, DetailActivity.class);
            // The ware goes to the detail screen as a fastjson string under "data".
            intent.putExtra("data", JSON.toJSONString(wares.get(position)));
            startActivity(intent);
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        // The numeric arguments are passed as they stand; only the section comes from the intent.
        ApiClient.requestWares(15, section, 0, 0, 1, 500, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty result leaves both the list and wares as they were.
                if (!TextUtils.isEmpty(result)) {
                    wares = JSON.parseArray(result, WareBean.class);
                    adapter.setNewData(wares);
                }
            }
        });
    }
}
