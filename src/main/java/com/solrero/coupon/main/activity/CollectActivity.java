/*
 * Lists the user's saved items from a Realm-backed WareStore in a single-column list. The
 * overridden readScreenSize creates the store and starts an asynchronous query whose change
 * listener refills the adapter. setupViews sizes the toolbar icons and builds the empty view and a
 * one-entry popup menu that clears every saved item, and afterInit creates the adapter over
 * wareList. Tapping a row opens its details. The row buttons either remove the item, which re-runs
 * the query, or start sharing: a loading dialog and countdown, then a link-conversion request or
 * the share options dialog directly. Clipboard checks are off here, and the store is closed in
 * onDestroy.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.menu.MenuAdapter;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.CollectionAdapter;
import com.umeng.analytics.MobclickAgent;

import app.dialog.ShareLoadingDialog;
import app.coupon.core.dialog.ShareOptionsDialog;
import app.storage.QueryCallback;
import app.storage.WareStore;
import app.support.AppUtil;
import app.widget.popup.MoreMenuPopup;
import app.callback.CollectConvertCallback;
import app.callback.CollectCountdownCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.collection_back_btn)
    public ImageView mBack;
    @BindView(R.id.collection_menu_btn)
    public ImageView mMenu;
    @BindView(R.id.collection_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.coupon_more_refresh)
    public EasyRefreshLayout mRefreshLayout;
    /**
     * Created in readScreenSize and closed in onDestroy. Its realm serves the list query, the
     * single removals and the clear-all transaction.
     */
    public WareStore collectPresenter;
    /**
     * Click positions index into this list, so it must stay the same list the adapter shows. Every
     * query result passes it to setNewData for that reason.
     */
    public List<WareBean> wareList;
    public CollectionAdapter adapter;
    /**
     * Set in setupViews, which runs before afterInit hands it to the adapter.
     */
    public View emptyView;

    /**
     * Inflated once and reused by every popup that the menu button creates.
     */
    public View menuView;
    public MoreMenuPopup moreMenu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * Runs inside onCreate before setupViews and afterInit, so the adapter is still null here. The
     * asynchronous query's listener is delivered through the main looper only after onCreate
     * returns, by which time afterInit has created it.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
        collectPresenter = new WareStore();
        wareList = new ArrayList<>();
        loadCollectList();
    }

    //加载收藏列表
    public final void loadCollectList() {
        // Each call builds a fresh query and registers another change listener on it, so every
        // write to WareBean rows refreshes the list.
        WareStore mPresenter = collectPresenter;
        QueryCallback<WareBean> callback = new QueryCallback<WareBean>() {
            @Override
            public void onResults(List<WareBean> wareBeans) {
                // On empty results wareList is not replaced but shows the empty message. A list
                // it already holds is the store's live results, which the same write has emptied;
                // every write (remove one, clear all) runs this query again.
                if (wareBeans != null && wareBeans.size() > 0) {
                    wareList = wareBeans;
                } else {
                    showStatusMessage(0, "没有收藏的宝贝");
                }
                adapter.setNewData(wareList);
            }
        };
        Realm realm = mPresenter.realm;
        // Realm's validity check throws if the realm is already closed, and that exception escapes
        // to the caller.
        realm.checkIfValid();
        // The live results are handed to WareStore.queryCollected, which reports back through
        // callback.
        new RealmQuery<>(realm, WareBean.class).findAllAsync().addChangeListener(results -> WareStore.queryCollected(callback, results));
    }

    /**
     * Left empty so that this screen never reads or clears the clipboard.
     */
    @Override
    public void checkClipboardOnResume() {
        //不执行剪切板检测
    }

    @Override
    public void afterInit() {
        adapter = new CollectionAdapter(R.layout.collection_item_view, wareList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are both off, because the whole list comes from the local
        // store.
        mRefreshLayout.setEnablePullToRefresh(false);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void setupViews() {
        // barSize is a third of the icon size. Example: with iconSize 144, the back button is a
        // 144 square padded by 48, and the menu button is a 48 square with a 48 right margin.
        int barSize = iconSize / 3;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(barSize, barSize, barSize, barSize);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(barSize, barSize);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        menuParams.setMargins(0, 0, barSize, 0);
        mMenu.setLayoutParams(menuParams);
        //设置列表样式
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置空布局区域
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_empty, mRefreshLayout, false);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        View layout = emptyView.findViewById(R.id.status_main_layout);
        layout.setLayoutParams(emptyParams);
        // Assigning emptyText makes the BaseActivity status helpers draw into this empty view.
        emptyText = emptyView.findViewById(R.id.empty_status_text);
        showStatusMessage(0, "没有收藏的宝贝");
        //菜单管理
        menuView = getLayoutInflater().inflate(R.layout.layout_menu_view, null);
        //初始化列表
        RecyclerView menuList = menuView.findViewById(R.id.menu_recycler);
        LinearLayoutManager menuManager = new LinearLayoutManager(this);
        menuList.setLayoutManager(menuManager);
        //列表数据
        List<String> dataList = new ArrayList<>();
        // The menu holds one entry, so the click listener ignores position and always clears
        // everything.
        dataList.add("全部取消");
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.item_popup_window, dataList);
        menuAdapter.disableLoadMoreIfNotFullPage(menuList);
        menuAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        menuAdapter.isFirstOnly(true);
        menuAdapter.setEnableLoadMore(false);
        menuAdapter.setOnItemChildClickListener(menuItemClickListener);
        menuList.setAdapter(menuAdapter);
    }

    public BaseQuickAdapter.OnItemChildClickListener menuItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            //全部删除
            try {
                if (collectPresenter != null) {
                    WareStore presenter = collectPresenter;
                    // Deletes every saved item in an asynchronous transaction and keeps the task
                    // handle on the store. The list itself refreshes through the query listener.
                    presenter.collectTask = presenter.realm.executeTransactionAsync(WareStore::clearCollected);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (moreMenu != null) {
                moreMenu.dismiss();
            }
        }
    };

    @OnClick(value = {R.id.fragment_collect_back, R.id.fragment_collect_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_collect_back:
                finish();
                break;
            case R.id.fragment_collect_menu:
                moreMenu = new MoreMenuPopup(this, menuView);
                moreMenu.width = screenWidth / 2;
                moreMenu.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                moreMenu.backgroundAlpha = 0.5f;
                moreMenu.gravity = Gravity.BOTTOM;
                moreMenu.anchor = mMenu;
                // Example: with screenWidth 1080 and iconSize 144, the popup is 540 wide, offsetX
                // is -540 + 72 = -468 and offsetY is 72.
                moreMenu.offsetX = -screenWidth / 2 + iconSize / 2;
                moreMenu.offsetY = iconSize / 2;
                moreMenu.show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //取消收藏
            case R.id.item_collection_del:
                try {
                    // If the position is out of range, the exception is printed and nothing is
                    // removed or reported.
                    WareBean data = wareList.get(position);
                    // The store's callback reloads the list after the flag is cleared.
                    collectPresenter.setCollectedWithCallback(data.getSid(), false, () -> loadCollectList());
                    ApiClient.reportCollectEvent(2, data.getSid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_collection_share:
                //启动分享海报生成
                shareLoader = new ShareLoadingDialog(this);
                shareLoader.show();
                // The countdown runs for 5 with CollectCountdownCallback and is disposed when the
                // activity stops.
                AppUtil
                        .startCountdown(5, new CollectCountdownCallback(this))
                        .compose(this.bindUntilEvent(ActivityEvent.STOP))
                        .subscribe();
                WareBean shareData = wareList.get(position);
                String crtoken = shareData.getCrtoken();
                String crslink = shareData.getCrslink();
                String sid = shareData.getSid();
                int mtype = shareData.getMtype();
                try {
                    Map<String, String> paraMap = ApiClient.getEventParams(this);
                    paraMap.put("sid", sid);
                    String platform = "taobao";
                    // mtype 1 and 2 select other platform labels. Any other value keeps the
                    // default label for the analytics event.
                    if (mtype == 1) {
                        platform = "tmall";
                    } else if (mtype == 2) {
                        platform = "jd";
                    }
                    paraMap.put("platform", platform);
                    MobclickAgent.onEvent(this, "share_haibao", paraMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiClient.reportCollectEvent(1, shareData.getSid());
                // The short link falls back to the long link. If a link or the token is still
                // empty, a conversion request runs with CollectConvertCallback; otherwise the
                // loader closes and the options show at once.
                if (TextUtils.isEmpty(crslink)) {
                    crslink = shareData.getCrllink();
                }
                if (TextUtils.isEmpty(crslink) || TextUtils.isEmpty(crtoken)) {
                    //链接为空，请求转链
                    ApiClient.requestConvertLink(shareData.getSid(), new CollectConvertCallback(this, shareData));
                } else {
                    dismissSharePopup();
                    //显示分享面板
                    showShareOptions(WareBean.parse(shareData));
                }
                break;
        }
    }

    public ShareLoadingDialog shareLoader;

    /**
     * Static form of dismissSharePopup, for callers that hold only the activity, such as the
     * countdown and conversion callbacks.
     */
    public static void dismissShareLoader(CollectActivity activity) {
        if (activity.shareLoader != null) {
            activity.shareLoader.dismiss();
        }
    }

    public final void dismissSharePopup() {
        if (shareLoader != null) {
            shareLoader.dismiss();
        }
    }

    /*展示分享面板*/
    public final void showShareOptions(final WareBean bean) {
        /*展示分享面板*/
        final ShareOptionsDialog dialog = new ShareOptionsDialog(this);
        dialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                int flag = -1;
                switch (v.getId()) {
                    case R.id.share_btn_all:
                        flag = 0;
                        intent = new Intent(getApplicationContext(), ShareBaobeiActivity.class);
                        break;
                    case R.id.share_btn_moment:
                        flag = 1;
                        intent = new Intent(getApplicationContext(), ShareBaobeiActivity.class);
                        break;
                    case R.id.share_btn_wechat:
                        flag = 2;
                        intent = new Intent(getApplicationContext(), ShareBaobeiActivity.class);
                        break;
                    case R.id.share_btn_token:
                        String token = bean.getCrtoken();
                        // Besides empty, the literal values "无" and "null" count as no token, so
                        // nothing is copied for them.
                        if (!TextUtils.isEmpty(token) && !token.equals("无") && !token.equals("null")) {
                            ApiClient.copyToClipboard(CollectActivity.this, token);
                            AppUtil.showToast("淘口令已复制");
                            dialog.dismiss();
                        }
                        break;
                    case R.id.share_btn_link:
                        String link = bean.getCrslink();
                        if (TextUtils.isEmpty(link)) {
                            link = bean.getCrllink();
                        }
                        if (!TextUtils.isEmpty(link)) {
                            ApiClient.copyToClipboard(CollectActivity.this, link);
                            AppUtil.showToast("链接已复制");
                            dialog.dismiss();
                        }
                        break;
                }
                // Only the three share buttons set both an intent and a flag, so the copy buttons
                // never start an activity.
                if (intent != null && flag != -1) {
                    intent.putExtra("channel", flag);
                    intent.putExtra("bean", JSON.toJSONString(bean));
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectPresenter != null) {
            collectPresenter.close();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives a WareBean.parse copy of the row, serialized as JSON under
        // "data".
        WareBean bean = wareList.get(position);
        ApiClient.reportCollectEvent(0, bean.getSid());
        Intent intent = new Intent(CollectActivity.this, DetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(WareBean.parse(bean)));
        startActivity(intent);
    }
}
