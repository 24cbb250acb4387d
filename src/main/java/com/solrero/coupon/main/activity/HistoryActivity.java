/*
 * Lists the user's browsing history from the Realm-backed WareStore and lets the user remove one
 * entry, clear all entries, or open an item's detail screen. readScreenSize creates the WareStore
 * and starts loadHistory, whose async query fills wares and the adapter through a QueryCallback.
 * Its change listener delivers again whenever the stored data changes. Row child clicks and the
 * popup's clear-all entry both run async Realm transactions on presenter.realm and keep the task
 * in presenter.collectTask. onDestroy closes the store.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.menu.MenuAdapter;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.HistoryAdapter;

import app.support.util.layout.LayoutParamsUtil;
import app.storage.QueryCallback;
import app.storage.WareStore;
import app.widget.popup.MoreMenuPopup;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public ImageView back;
    public ImageView menu;
    public EasyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public HistoryAdapter adapter;

    public WareStore presenter;
    /**
     * Rows shown by adapter; null until the first non-empty query result arrives, then the list
     * that result delivered.
     */
    public List<WareBean> wares;
    /**
     * Status view used as the adapter's empty view; built in setupViews.
     */
    public View emptyView;

    public MoreMenuPopup popup;
    /**
     * Content of the more-menu popup, which holds the single clear-all list.
     */
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }


    public void onClicked(View view) {
        // Back finishes the activity, the menu icon opens the popup, and any other id does
        // nothing.
        int id = view.getId();
        // back button
        if (id != R.id.history_back) {
            // menu button
            if (id == R.id.history_menu) {


                // A new popup is built on every tap: half the screen wide, anchored below the menu
                // icon, with offsets taken from the screen and icon sizes; for example,
                // screenWidth 1080 and iconSize 120 give offsetX -480 and offsetY 60.
                popup = new MoreMenuPopup(this, headerView);
                popup.width = screenWidth / 2;
                popup.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                popup.backgroundAlpha = 0.5f;
                popup.gravity = Gravity.BOTTOM;
                popup.anchor = menu;
                popup.offsetX = -screenWidth / 2 + iconSize / 2;
                popup.offsetY = iconSize / 2;
                popup.show();

            }

        } else {
            finish();
        }
    }


    /**
     * Runs for a child click at any position in the menu list, which holds only the clear-all
     * item; the popup is dismissed even if starting the clear failed.
     */
    public BaseQuickAdapter.OnItemChildClickListener menuClickListener = (adapter, view, position) -> {

        try {


            if (presenter != null) {
                // Clears every browsed entry; loadHistory's query runs again on the write and
                // empties the list.
                presenter.collectTask = presenter.realm.executeTransactionAsync(WareStore::clearBrowsed);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (popup != null) popup.dismiss();


    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // position indexes wares, so it depends on wares matching the rows the adapter shows;
            // an out-of-range index is caught and printed.
            WareBean ware = wares.get(position);
            String sid = ware.getSid();

            // Marks only this item's sid as not browsed in a background transaction and, once that
            // succeeds, runs the query again so the row disappears.
            presenter.collectTask = presenter.realm.executeTransactionAsync(cx -> WareStore.setBrowsed(sid, false, cx), () -> {
                loadHistory();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends two reports for the item's sid, then opens DetailActivity with the item serialised
        // to JSON under the "data" extra.
        WareBean ware = wares.get(position);
        ApiClient.reportEvent("1702", ware.getSid());
        ApiClient.reportEvent("1701", ware.getSid());

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(WareBean.parse(ware)));
        startActivity(intent);
    }


    @Override
    public void readScreenSize() {
        super.readScreenSize();

        // loadHistory reads presenter.realm, so the store has to be created first.
        this.presenter = new WareStore();
        loadHistory();
    }

    @Override
    public void checkClipboardOnResume() {

    }


    @Override
    public void afterInit() {
        // wares may still be null here; setNewData(null) starts the list empty, and the empty view
        // shows until results arrive.
        adapter = new HistoryAdapter(R.layout.item_history, wares);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows animate in only the first time each one appears.
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are off, so the list changes only through the Realm query.
        mRefreshLayout.setEnablePullToRefresh(false);

        adapter.setEnableLoadMore(false);

        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);

    }


    public final void loadHistory() {
        WareStore presenter = this.presenter;
        QueryCallback callback = new QueryCallback<WareBean>() {
            @Override
            public void onResults(List<WareBean> results) {
                // Empty or null results keep the previous list and show the empty message. A list
                // kept is the store's live results, which the write has emptied too.
                if (results != null && results.size() > 0) {
                    wares = results;
                } else {
                    showStatusMessage(0, "没有浏览记录");
                }


                // setNewData runs on both branches, so the adapter must exist by the time any
                // result arrives.
                adapter.setNewData(wares);
            }
        };
        Realm realm = presenter.realm;
        // checkIfValid throws if the realm is already closed or is used from another thread,
        // before any query is built.
        realm.checkIfValid();
        // findAllAsync covers all WareBean rows; the listener fires with the first results and
        // after every later change, and WareStore.queryBrowsed turns them into the callback's
        // list.
        new RealmQuery<>(realm, WareBean.class).findAllAsync().addChangeListener(results -> WareStore.queryBrowsed(callback, results));

    }


    @Override
    public void setupViews() {
        // The back icon is an iconSize square with a third of that size as padding; the menu icon
        // is a square one third of iconSize, with that same third as its right margin. For
        // example, iconSize 120 gives a 40 px icon 40 px from the edge.
        int image_padding = this.iconSize / 3;
        RelativeLayout.LayoutParams param = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
        this.back.setLayoutParams(param);
        this.back.setPadding(image_padding, image_padding, image_padding, image_padding);


        RelativeLayout.LayoutParams param_menu = new RelativeLayout.LayoutParams(image_padding,
                image_padding);

        param_menu.addRule(RelativeLayout.CENTER_VERTICAL);
        param_menu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param_menu.setMargins(0, 0, image_padding, 0);
        this.menu.setLayoutParams(param_menu);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against mRefreshLayout without attaching, so its layout params are built for
        // that parent; the loading wrapper inside it is centred.
        emptyView = getLayoutInflater().inflate(R.layout.view_status, mRefreshLayout, false);
        RelativeLayout.LayoutParams param_empty = LayoutParamsUtil.create(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        emptyView.findViewById(R.id.loading_wrapper).setLayoutParams(param_empty);
        // emptyText points at this view's text before the first showStatusMessage call, which sets
        // the no-history message up front.
        emptyText = emptyView.findViewById(R.id.status_text);
        showStatusMessage(0, "没有浏览记录");


        // Inflated with no parent because it becomes the popup's content in onClicked.
        headerView = getLayoutInflater().inflate(R.layout.layout_menu_view, null);
        RecyclerView menuListView = headerView.findViewById(R.id.menu_recycler);
        menuListView.setLayoutManager(new LinearLayoutManager(this));
        // The menu holds a single "clear all" entry.
        List<String> menuItems = new ArrayList<>();
        menuItems.add("清除全部");
        BaseQuickAdapter<String, BaseViewHolder> menuAdapter = new MenuAdapter(R.layout.item_popup_window, menuItems);
        menuAdapter.disableLoadMoreIfNotFullPage(menuListView);
        menuAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        menuAdapter.isFirstOnly(true);
        menuAdapter.setEnableLoadMore(false);
        menuAdapter.setOnItemChildClickListener(menuClickListener);
        menuListView.setAdapter(menuAdapter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The store is closed after super.onDestroy, and the null check covers a destroy that
        // happens before readScreenSize created it.
        if (this.presenter != null) {
            this.presenter.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the visible rows when the screen returns; adapter stays null until afterInit
        // runs.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
