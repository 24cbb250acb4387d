/*
 * Shows the locally stored messages in a list and lets the user open them, mark them read or
 * delete them. readScreenSize opens a MessageStore and starts an asynchronous Realm query, and
 * each change to its results goes to a MessageListCallback. setupViews builds the header, the
 * empty view and a two-entry popup menu, and afterInit attaches the list adapter. Tapping an item
 * opens DetailActivity and marks it read, while the popup entries mark all messages read or delete
 * them all. dataChanged and unreadCount record these edits and are returned to the caller by
 * finishWithResult on both the back button and system back.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.view.menu.MenuAdapter;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.MessageAdapter;

import app.support.util.layout.LayoutParamsUtil;
import app.storage.MessageDeleteTransaction;
import app.storage.QueryCallback;
import app.storage.MessageStore;
import app.widget.popup.MoreMenuPopup;
import app.callback.MessageListCallback;

import app.api.ApiClient;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public ImageView mBack;
    public ImageView mMenu;
    public EasyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;

    public MessageStore presenter;
    public View emptyView;
    public MessageAdapter adapter;
    public List<MessageBean> messages;
    public MoreMenuPopup popupWindow;
    public View popupView;
    /**
     * Set to true whenever this screen edits messages, and sent back as the "checked" extra.
     */
    public boolean dataChanged=false;
    /**
     * Sent back as the "unread" extra; opening an unread item decrements it and delete-all sets it
     * to 0.
     */
    public int unreadCount =0;
    /**
     * Handles taps in the popup menu, where the position follows the order of menuItems built in
     * setupViews. The popup is dismissed after either entry, and also after any other position,
     * which does nothing else.
     */
    public BaseQuickAdapter.OnItemChildClickListener menuItemListener=(adapter, view, position) -> {
        if(position==0){//全部已读
            if(presenter!=null){
                // Runs in the background, and the returned task is kept in secondTask. This branch
                // leaves dataChanged and unreadCount unchanged.
                presenter.secondTask = presenter.realm.executeTransactionAsync(MessageStore::markAllAsRead);
            }
        }else if(position==1){//删除所有
            if(presenter!=null){
                presenter.realm.executeTransactionAsync(MessageDeleteTransaction.INSTANCE);
                // The list is cleared at once rather than after the background delete finishes.
                this.adapter.setNewData(null);
                dataChanged=true;
                unreadCount =0;
            }
        }
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.acticity_message;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        presenter = new MessageStore();
        dataChanged=false;
        MessageStore store = presenter;
        QueryCallback callback = new MessageListCallback(this);
        // load the stored messages and pass every change of the results to the callback
        Realm realm = store.realm;
        // Checks that the Realm is still usable before the query is built on it.
        realm.checkIfValid();
        // findAllAsync returns at once with results that fill in later, so the data only arrives
        // through the change listener below.
        store.results = new RealmQuery<>(realm, MessageBean.class).findAllAsync();
        store.results.addChangeListener(results -> store.deliverLatest(callback, results));
    }

    @Override
    public void afterInit() {
        // messages is also the list read by onItemChildClick, so the adapter and the click handler
        // share it. emptyView comes from setupViews and is null if that method has not run yet.
        adapter = new MessageAdapter(R.layout.list_item_message, messages);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are off, so the list only changes through the Realm
        // listener and the local edits.
        mRefreshLayout.setEnablePullToRefresh(false);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void setupViews() {
        // Padding is a third of iconSize; for example, 96 px gives 32 px on each side.
        int padding = iconSize / 3;

        RelativeLayout.LayoutParams backRp = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
        mBack.setLayoutParams(backRp);
        mBack.setPadding(padding, padding, padding, padding);
        // The menu icon is sized padding by padding, which is a third of iconSize, and sits that
        // same distance from the right edge.
        RelativeLayout.LayoutParams settingRp = new RelativeLayout.LayoutParams(padding, padding);
        settingRp.addRule(RelativeLayout.CENTER_VERTICAL);
        settingRp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingRp.setMargins(0, 0, padding, 0);
        mMenu.setLayoutParams(settingRp);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Inflated against mRefreshLayout only to get its layout params; attachToRoot is false
        // because the adapter hosts the view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_blank, mRefreshLayout, false);
        RelativeLayout.LayoutParams emptyLayoutParams =
                LayoutParamsUtil.create(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        emptyView.findViewById(R.id.empty_view_layout).setLayoutParams(emptyLayoutParams);
        emptyText =emptyView.findViewById(R.id.empty_print);
        showStatusMessage(0, "没有消息记录");

        // Inflated once and reused by every MoreMenuPopup that onClick creates.
        popupView = getLayoutInflater().inflate(R.layout.popup_more_menu, null);
        RecyclerView menuRecyclerView = popupView.findViewById(R.id.more_menu_recyclerview);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order matters: index 0 is mark-all-read and index 1 is delete-all in
        // menuItemListener.
        List<String> menuItems=new ArrayList<>();
        menuItems.add("全标已读");
        menuItems.add("删除所有");
        BaseQuickAdapter<String, BaseViewHolder> menuAdapter = new MenuAdapter(R.layout.list_item_menuitem, menuItems);
        menuAdapter.disableLoadMoreIfNotFullPage(menuRecyclerView);
        menuAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        menuAdapter.isFirstOnly(true);
        menuAdapter.setEnableLoadMore(false);
        menuAdapter.setOnItemChildClickListener(menuItemListener);
        menuRecyclerView.setAdapter(menuAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_menu_btn:
                //显示菜单
                popupWindow = new MoreMenuPopup(this, popupView);
                popupWindow.width = screenWidth /2;
                popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
                popupWindow.backgroundAlpha = 0.3f;
                popupWindow.gravity = Gravity.BOTTOM;
                popupWindow.anchor = mMenu;
                // With a 1080 px screen and a 96 px icon, the width is 540, offsetX is -540 + 48 =
                // -492 and offsetY is 48.
                popupWindow.offsetX = -screenWidth /2 + iconSize / 2;
                popupWindow.offsetY = iconSize / 2;
                popupWindow.show();
                break;
            case R.id.message_back_btn:
                finishWithResult();
                break;
            default:
                break;
        }
    }

    /**
     * Packs dataChanged and unreadCount into the result so the caller can refresh; the request
     * code and result code are fixed values.
     */
    public final void finishWithResult(){
        Intent intent=new Intent();
        intent.putExtra("requestCode",3000);
        intent.putExtra("checked",dataChanged);
        intent.putExtra("unread", unreadCount);
        setResult(456,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends system back through the same result, so the caller gets the counts either way.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the store opened in readScreenSize.
        if(presenter!=null) {
            presenter.close();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes messages, not the adapter's own data, so both must hold the same order.
        if (messages != null && messages.size() > 0) {
            MessageBean bean = messages.get(position);
            if (bean != null) {
                // The message is passed as a JSON string under "data". If serialising it or
                // starting the activity fails, the error is only logged and the read marking below
                // still runs.
                try {
                    Intent intent = new Intent(this, DetailActivity.class);
                    intent.putExtra("data", JSON.toJSONString(bean));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // State 0 counts as unread. Only the sid string goes into the background
                // transaction, while the in-memory bean is set to 1 and the adapter is redrawn at
                // once.
                if(bean.getState()==0) {
                    if(presenter!=null) {
                        String sid=bean.getSid();
                        presenter.secondTask = presenter.realm.executeTransactionAsync(handle -> MessageStore.markAsRead(sid,handle));
                    }
                    bean.setState(1);
                    messages.set(position,bean);
                    adapter.setNewData(messages);
                    dataChanged=true;
                    unreadCount--;
                }
                // Reported for every non-null bean, read or not. recordAction below runs for any
                // tap on a non-empty list, even when the bean is null.
                ApiClient.reportEvent("1502", bean.getSid());
            }
            ApiClient.recordAction(getApplicationContext(), 20);
        }
    }
}
