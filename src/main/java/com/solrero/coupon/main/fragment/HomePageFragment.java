/*
 * Shows one category's ware list, chosen by an int passed through newInstance, fetched in a single
 * large page and opened into a detail screen on tap. initViews builds the empty-state view that
 * initLists then hands to the adapter. initScreenSize reads the category and starts loadData,
 * whose callbacks fill the adapter. Every request outcome ends by telling an enclosing
 * HomeFragment that its refresh is done, and a floating back-to-top button scrolls the list to the
 * start.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.obredor.ChildRecyclerView;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.adapter.LinearAdapter;

import app.http.HttpCallback;

import java.util.List;

public class HomePageFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Does nothing once the page has left its HomeFragment (the answer came after the user left
     * the home tab), as there is no refresh left to end.
     */
    public static void notifyParentFragment(HomePageFragment that) {
        // getParentFragment returns null for a fragment hosted directly by an activity, and this
        // check rejects that case too.
        Fragment parentFragment = that.getParentFragment();
        if (!(parentFragment instanceof HomeFragment)) return;
        HomeFragment homeFragment = (HomeFragment) parentFragment;
        homeFragment.onRefreshComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes wares, which is the same list the adapter was given, so the tapped row
        // and the bean match.
        if (wares != null && wares.size() > 0) {
            WareBean wareBean = wares.get(position);
            if (wareBean != null) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                // DetailActivity receives the bean as JSON under the "data" key, and
                // MaterielFragment sends the same form.
                intent.putExtra("data", JSON.toJSONString(wareBean));
                startActivity(intent);
                ApiClient.recordItemClick(2, wareBean.getSid());
                ApiClient.recordEvent(getContext(), 30);
            }
        }
    }

    public static HomePageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("sltype", type);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int sltype;
    public ChildRecyclerView mRecyclerView;
    public LinearAdapter adapter;
    public List<WareBean> wares;//数据
    /**
     * page never changes here, so every load asks for page 1 with up to 500 items in one request.
     */
    public int page = 1;
    public int pageSize = 500;
    public View emptyView;
    public ImageView moveTop;

    public void loadData(final int sl) {
        ApiClient.requestWares(15, sl, 0, 0, page, pageSize, new HttpCallback() {
            @Override
            public void onError(Exception ex) {
                adapter.setNewData(null);
                showStatus(0);
                HomePageFragment.notifyParentFragment(HomePageFragment.this);
            }

            @Override
            public void onSuccess(String result) {
                // An empty body leaves wares untouched, so a previously loaded list is shown again
                // instead of being cleared.
                if (!TextUtils.isEmpty(result)) {
                    wares = JSON.parseArray(result, WareBean.class);
                }
                if (wares != null && wares.size() > 0) {
                    adapter.setNewData(wares);
                } else {
                    adapter.setNewData(null);
                    showStatus(0);
                }
                // This runs on all three outcomes, so an enclosing HomeFragment gets
                // onRefreshComplete whichever way the request ends.
                notifyParentFragment(HomePageFragment.this);
            }

            @Override
            public void onFailure() {
                adapter.setNewData(null);
                showStatus(1);
                notifyParentFragment(HomePageFragment.this);
            }
        });//end request
    }

    @Override
    public int getLayoutId() {
        return (2131427408);
    }

    @Override
    public void initLists() {
        // emptyView must already be built by initViews, or the adapter gets no empty view.
        adapter = new LinearAdapter(2131427440, wares);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(createFooterView());
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initScreenSize() {
        super.initScreenSize();
        if (getArguments() != null) {
            // The default 1505 applies only when the arguments lack the key, and newInstance
            // always sets it.
            sltype = getArguments().getInt("sltype", 1505);
        }
        loadData(this.sltype);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(2131165314));
        mRecyclerView.addItemDecoration(itemDecoration);

        //empty View
        emptyView = getLayoutInflater().inflate(2131427446,
                (ViewGroup) mRecyclerView.getParent(), false);
        statusText = emptyView.findViewById(2131231163);
        loadingView = emptyView.findViewById(2131231162);
        // The list starts in status 2 until loadData's callbacks switch the status or fill the
        // adapter.
        showStatus(2);
        //回到顶部
        int size = (int) (density * 0.8);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.setMargins(0, 0, size / 2, size);
        moveTop.setLayoutParams(layoutParams);
    }

    @Override
    public void hideBackTop() {
        moveTop.setVisibility(View.GONE);
    }

    @Override
    public void showBackTop() {
        moveTop.setVisibility(View.VISIBLE);
    }

    /**
     * 点击返回顶部
     */
    public void onClick() {
        hideBackTop();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
