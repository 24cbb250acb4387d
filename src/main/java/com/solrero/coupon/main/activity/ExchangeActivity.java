/*
 * Shows the user's points as a cash balance, lets them bind a WeChat id, lists gift offers to
 * redeem, and shows a collapsible list of past withdrawal records. readScreenSize reads the stored
 * user and requests the gift list. setupViews builds three stacked pages: the balance page, a
 * holder for the sticky refresh header, and the record list. afterInit hands those pages to one
 * parent RecyclerView. The refresh header's checkbox drives loadExchangeRecords, which either
 * stretches the record page to fill the screen or shrinks it to an empty notice. Each request
 * posts channel, device ids, pid, utoken, vscode and a token from ApiClient.sign.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.ExchargeBean;
import com.solrero.core.bean.user.GiftBean;
import com.solrero.core.bean.user.UserBean;
import com.solrero.core.view.obredor.ChildRecyclerView;
import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.obredor.SingleObredorListener;
import com.solrero.core.view.adsortbent.BaseRecyclerAdapter;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.HbtxAdapter;
import com.solrero.coupon.main.adapter.HongbaoAdapter;
import com.uis.groupadapter.GroupAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import app.support.util.layout.LayoutParamsUtil;
import app.http.HttpCallback;
import app.storage.UserStore;
import app.storage.UserSuccessListener;
import app.support.AppUtil;
import app.callback.ExchangeGiftCallback;
import app.callback.ExchangeSubmitCallback;
import app.callback.ExchangeUserCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, checkbox and gift-item listener, so onClick dispatches on view id and
 * onItemChildClick handles gift taps.
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public RelativeLayout titleLayout;
    public ImageView back;
    public ParentRecyclerView mRecyclerView;

    public UserStore userStore;
    public UserBean user;
    /**
     * Height of the title bar, set from iconSize; pageHeight is twice it and is also the height of
     * the sticky header holder.
     */
    public int titleHeight;
    public int statusBarHeight;
    public int pageHeight;
    /**
     * Views in display order: index 0 is the balance page, 1 the sticky header holder and 2 the
     * record page; the sticky position 1 relies on this order.
     */
    public List<View> pages;
    public View firstPage;
    public TextView bindTipView;
    public RelativeLayout bindLayout;
    public ImageView closeButton;
    public EditText wechatInput;
    public TextView bindButton;
    public LinearLayout wechatLayout;
    public TextView wechatText;
    public TextView zwechatText;
    public TextView copyButton;
    public RelativeLayout recordLayout;
    public View refreshView;
    public CheckBox autoRefreshBox;
    public View recordPage;
    public FrameLayout emptyView;
    public TextView refreshButton;

    public HongbaoAdapter hongbaoAdapter;
    /**
     * Gift offers shown in the horizontal list; onItemChildClick indexes into this list by adapter
     * position and reports failure when it is null or empty.
     */
    public List<GiftBean> giftList;

    public HbtxAdapter exchangeAdapter;
    /**
     * Last non-empty record list received; it is kept on a failed refresh so the page stays at
     * full height.
     */
    public List<ExchargeBean> exchangeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        // titleHeight equals iconSize and pageHeight is twice that; for example, iconSize 144
        // gives 144 and 288.
        titleHeight = iconSize;
        pageHeight = titleHeight * 2;
        userStore = new UserStore();
        user = userStore.findCurrentUser();
        // With no stored user the screen closes at once, since the rest of this screen reads user
        // fields.
        if (user == null) {
            AppUtil.showToast("获取积分信息失败,请重新登录");
            finish();
            return;
        }
        String pid = user.getPid();
        // A missing pid or utoken skips the gift request silently.
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        String utoken = user.getUtoken();
        if (TextUtils.isEmpty(utoken)) {
            return;
        }
        ExchangeGiftCallback callback = new ExchangeGiftCallback(this);
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        // vscode is the fixed string "1005", sent both as a param and as the first signed value.
        String vscode = "" + 1005;
        // The token is ApiClient.sign over these values followed by today's date as yyyy-MM-dd;
        // pid appears twice here, while loadExchangeRecords and onItemChildClick build their own
        // arrays.
        String token = ApiClient.sign(new String[]{vscode, cid, imei, imsi, pid, pid, utoken, AppUtil.formatDate("yyyy-MM-dd")});
        String url = "https://api.backend.example/svc/api/v2/app/user/order/dlist";
        // The reply is handled by ExchangeGiftCallback, which is given this activity.
        OkHttpUtils.post()
                .url(url)
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("pid", pid)
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .build()
                .execute(callback);
    }

    @Override
    public void setupViews() {
        // The title bar gets titleHeight, and the back icon is a square iconSize box padded by a
        // third of it; for example, 144 gets 48 padding.
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight));
        int padding = iconSize / 3;
        RelativeLayout.LayoutParams params = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(params);
        back.setPadding(padding, padding, padding, padding);

        pages = new ArrayList<>();
        // firstPage must be inflated before any findView call, since findView searches only this
        // view.
        firstPage = getLayoutInflater().inflate(R.layout.view_firstpage, null);
        pages.add(firstPage);

        TextView moneyText = findView(R.id.text_bottom1);
        String money = "0.0";
        // Points are shown as currency at 100 points per unit with one decimal; for example, 1234
        // points gives 12.34, formatted "12.3" and displayed "￥12.3". Zero or negative points show
        // "0.0".
        long points = user.getPoints();
        if (points > 0) {
            DecimalFormat format = new DecimalFormat("0.0");
            money = format.format(points / 100.0);
        }
        money = LayoutParamsUtil.concat("￥", money);
        SpannableString string = new SpannableString(money);
        // The span starts at index 1, so the currency sign keeps its default size while the amount
        // is drawn at 24dp.
        string.setSpan(new AbsoluteSizeSpan(24, true), 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        moneyText.setText(string);

        bindTipView = findView(R.id.text_bottom2);
        // The bind tip is a pill-shaped outline in the primary color, 0.6 iconSize tall; tapping
        // it opens the bind form in onClick.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (iconSize * 0.6));
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        bindTipView.setLayoutParams(params1);
        padding = iconSize / 3;
        bindTipView.setPadding(padding, 0, padding, 0);
        int color = getResources().getColor(R.color.colorPrimary);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(iconSize);
        drawable.setStroke(2, color);
        bindTipView.setBackground(drawable);
        bindTipView.setTextColor(color);
        bindTipView.setText("请先绑定微信号");
        bindTipView.setOnClickListener(this);

        bindLayout = findView(R.id.rl_layout1);
        // In the bind form the input is half the screen wide and the button a quarter, both 0.8
        // iconSize tall; showWechat below hides the form in either case until the tip is tapped.
        bindLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (iconSize * 2.5)));
        wechatInput = findView(R.id.et_input1);
        wechatInput.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, (int) (iconSize * 0.8)));
        drawable = new GradientDrawable();
        drawable.setCornerRadius(15);
        drawable.setColor(getResources().getColor(R.color.light_white));
        wechatInput.setBackground(drawable);
        bindButton = findView(R.id.bt_layout1);
        bindButton.setText("立即绑定");
        params1 = new LinearLayout.LayoutParams(screenWidth / 4, (int) (iconSize * 0.8));
        params1.setMargins(20, 0, 20, 0);
        bindButton.setLayoutParams(params1);
        drawable = new GradientDrawable();
        drawable.setCornerRadius(15);
        drawable.setColor(getResources().getColor(R.color.colorPrimary));
        bindButton.setBackground(drawable);
        bindButton.setOnClickListener(this);
        closeButton = findView(R.id.iv_close);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(params2);
        // The close button sits at the form's top right and, in onClick, swaps the form back for
        // the tip.
        closeButton.setOnClickListener(this);

        wechatLayout = findView(R.id.ll_layout2);
        wechatText = findView(R.id.tv_text2);
        zwechatText = findView(R.id.tv_text3);
        copyButton = findView(R.id.bt_text3);
        copyButton.setText("复制");
        params1 = new LinearLayout.LayoutParams(iconSize, iconSize / 2);
        params1.setMargins(10, 0, 10, 0);
        copyButton.setLayoutParams(params1);
        drawable = new GradientDrawable();
        drawable.setCornerRadius(15);
        drawable.setColor(getResources().getColor(R.color.colorPrimary));
        copyButton.setBackground(drawable);
        copyButton.setOnClickListener(this);
        // Called only after bindTipView, bindLayout and wechatLayout are all assigned, since
        // showWechat toggles all three.
        showWechat(user.getWechat());

        View title = findView(R.id.title_gift);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize));
        RecyclerView recyclerView = findView(R.id.rv_gift);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is built on giftList as it is at this point, and taps on its item children
        // reach onItemChildClick.
        hongbaoAdapter = new HongbaoAdapter(R.layout.item_gift, giftList);
        hongbaoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        hongbaoAdapter.isFirstOnly(true);
        hongbaoAdapter.setOnItemChildClickListener(this);
        hongbaoAdapter.setHeaderAndEmpty(false);
        hongbaoAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(hongbaoAdapter);

        padding = iconSize / 3;
        // This empty holder is page index 1. The obredor listener returns target index 1 and
        // uses this holder as the container for the sticky refresh header.
        recordLayout = new RelativeLayout(this);
        recordLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight));
        recordLayout.setGravity(Gravity.CENTER);
        pages.add(recordLayout);
        // refreshView is not added to pages; the sticky listener supplies it as the sticky view
        // placed in recordLayout.
        refreshView = getLayoutInflater().inflate(R.layout.view_refresh, null);
        RelativeLayout title_layout = refreshView.findViewById(R.id.rl_refresh_title);
        title_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize));
        title_layout.setOnClickListener(this);
        // These ids are looked up on refreshView, because findView would search firstPage.
        refreshButton = refreshView.findViewById(R.id.left_container);
        refreshButton.setText("刷新");
        params1 = new LinearLayout.LayoutParams(iconSize, iconSize / 2);
        params1.setMargins(20, 0, 0, 0);
        refreshButton.setLayoutParams(params1);
        drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.light_white));
        drawable.setCornerRadius(iconSize / 2);
        drawable.setStroke(2, getResources().getColor(R.color.red_primary));
        refreshButton.setBackground(drawable);
        refreshButton.setOnClickListener(this);
        autoRefreshBox = refreshView.findViewById(R.id.right_container);
        params2 = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.setMargins(0, 0, padding / 3, 0);
        autoRefreshBox.setLayoutParams(params2);
        // Checking the box loads records and unchecking it collapses the record page, as handled
        // in onCheckedChanged.
        autoRefreshBox.setOnCheckedChangeListener(this);

        LinearLayout layout_info = refreshView.findViewById(R.id.layout_info);
        layout_info.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize));

        recordPage = getLayoutInflater().inflate(R.layout.view_record, null);
        pages.add(recordPage);
        // The record page starts at height 0, so nothing shows until a load succeeds or fails.
        recordPage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        ChildRecyclerView listView = recordPage.findViewById(R.id.rv_record);
        listView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = recordPage.findViewById(R.id.empty_container);

        TextView emptyText = recordPage.findViewById(R.id.text_empty);
        Drawable emptyDrawable = getResources().getDrawable(R.drawable.ic_empty_record);
        emptyDrawable.setBounds(0, 0, iconSize, iconSize);
        emptyText.setCompoundDrawablePadding(20);
        emptyText.setCompoundDrawables(null, emptyDrawable, null, null);
        emptyText.setText("没有提现记录");
        // Record rows use childClickListener, which copies a row's code rather than redeeming.
        exchangeAdapter = new HbtxAdapter(R.layout.item_record, exchangeList);
        exchangeAdapter.setOnItemChildClickListener(childClickListener);
        exchangeAdapter.setEnableLoadMore(false);
        exchangeAdapter.setHeaderAndEmpty(true);
        listView.setAdapter(exchangeAdapter);
    }

    /**
     * Posts for page 1 with page size 5000, so up to that many records come back in one request;
     * it does nothing when pid or utoken is empty.
     */
    public final void loadExchangeRecords() {
        String pid = user.getPid();
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        String utoken = user.getUtoken();
        if (TextUtils.isEmpty(utoken)) {
            return;
        }
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onComplete(String response) {
                // An empty body, a body without "list", or an empty list are all routed to
                // onFailed.
                if (TextUtils.isEmpty(response)) {
                    onFailed(-1, "");
                    return;
                }
                JSONObject object = JSON.parseObject(response);
                if (object != null && object.containsKey("list")) {
                    List<ExchargeBean> list = JSON.parseArray(object.getString("list"), ExchargeBean.class);
                    if (list != null && list.size() > 0) {
                        ViewGroup.LayoutParams params = recordPage.getLayoutParams();
                        // The record page fills what is left under the status bar, title and
                        // sticky holder; for example, 1920 - 72 - 144 - 288 = 1416 px.
                        params.height = screenHeight - statusBarHeight - titleHeight - pageHeight;
                        recordPage.setLayoutParams(params);
                        // Stored before setNewData so that onFailed and childClickListener see the
                        // same list the adapter shows.
                        exchangeList = list;
                        exchangeAdapter.setNewData(exchangeList);
                        emptyView.setVisibility(View.INVISIBLE);
                    } else {
                        onFailed(-1, "");
                    }
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String response) {
                ViewGroup.LayoutParams params = recordPage.getLayoutParams();
                // A failed refresh keeps the earlier list at full height. Only with no earlier
                // records does the page shrink to 3 iconSize (432 px for 144) and show the empty
                // notice.
                if (exchangeList != null && exchangeList.size() > 0) {
                    params.height = screenHeight - statusBarHeight - titleHeight - pageHeight;
                    emptyView.setVisibility(View.INVISIBLE);
                } else {
                    params.height = iconSize * 3;
                    emptyView.setVisibility(View.VISIBLE);
                }
                recordPage.setLayoutParams(params);
                exchangeAdapter.setNewData(exchangeList);
            }
        };
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        String vscode = "" + 1005;
        // Unlike the gift request, pid is signed only once here.
        String token = ApiClient.sign(new String[]{vscode, cid, imei, imsi, pid, utoken, AppUtil.formatDate("yyyy-MM-dd")});
        String url = "https://api.backend.example/svc/api/v2/app/user/order/rlist";
        OkHttpUtils.post()
                .url(url)
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("pid", pid)
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .addParams("pageNum", 1 + "")
                .addParams("pageSize", 5000 + "")
                .build()
                .execute(callback);
    }

    /**
     * Finds views only inside firstPage, not the activity layout, so views in refreshView or
     * recordPage need their own findViewById; the return type is inferred from the caller.
     */
    public final <T extends View> T findView(int viewId) {
        return firstPage.findViewById(viewId);
    }

    public final void showWechat(String wechat) {
        // An empty id shows only the bind tip; a set id hides the tip and the form and shows the
        // bound id plus a service id.
        if (TextUtils.isEmpty(wechat)) {
            bindTipView.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
        } else {
            bindLayout.setVisibility(View.GONE);
            bindTipView.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.VISIBLE);
            wechatText.setText(getString(R.string.text_wechat_number, wechat));
            String zwechat = user.getZwechat();
            if (TextUtils.isEmpty(zwechat)) {
                // Falls back to "cs_helper" when the user has no zwechat; onClick copies using the
                // same fallback.
                zwechat = "cs_helper";
            }
            zwechatText.setText(getString(R.string.text_zwechat_number, zwechat));
        }
    }

    @Override
    public void afterInit() {
        // The adapter receives pages in their list order.
        GroupAdapter adapter = new BaseRecyclerAdapter(pages);
        adapter.initGroup(10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnableConflict(true);
        mRecyclerView.setEnableParentChain(false);
        mRecyclerView.setEnableChildChain(true);
        // obredorListener is added after the adapter is set, and pins refreshView into
        // recordLayout as the list scrolls.
        mRecyclerView.addOnScrollListener(obredorListener);
    }

    /**
     * Pins refreshView into recordLayout at adapter position 1. Its height, iconSize * 2, equals
     * pageHeight, the holder's own height, and its width is the full screen.
     */
    public SingleObredorListener obredorListener = new SingleObredorListener() {
        @Override
        public View getStickyView() {
            return refreshView;
        }

        @Override
        public ViewGroup getStickyContainer() {
            return recordLayout;
        }

        @Override
        public int getStickyHeight() {
            return iconSize * 2;
        }

        @Override
        public int getStickyPosition() {
            return 1;
        }

        @Override
        public int getStickyWidth() {
            return screenWidth;
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches by view id for every click listener set in setupViews; the back icon is
        // handled by onClicked instead.
        switch (v.getId()) {
            case R.id.iv_close:
                bindLayout.setVisibility(View.GONE);
                bindTipView.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_text3:
                String zwechat = user.getZwechat();
                if (TextUtils.isEmpty(zwechat)) {
                    zwechat = "cs_helper";
                }
                ApiClient.copyToClipboard(getApplicationContext(), zwechat);
                AppUtil.showToast("客服微信号已复制到剪切板");
                break;
            case R.id.rl_refresh_title:
                // Tapping the header row toggles the checkbox, which in turn loads or collapses
                // the records through onCheckedChanged.
                autoRefreshBox.setChecked(!autoRefreshBox.isChecked());
                break;
            case R.id.left_container:
                AppUtil.showToast("数据刷新");
                // Either branch loads once: if the box is already checked it loads directly,
                // otherwise checking it fires onCheckedChanged, which loads.
                if (autoRefreshBox.isChecked()) {
                    loadExchangeRecords();
                    break;
                }
                autoRefreshBox.setChecked(true);
                break;
            case R.id.bt_layout1:
                String wechat = wechatInput.getText().toString();
                // An empty input shows a toast and returns without touching the store.
                if (TextUtils.isEmpty(wechat)) {
                    AppUtil.showToast("微信号不能为空");
                    return;
                }
                // The displayed id is updated only in the callback after the store update, not
                // right away.
                userStore.updateWechatAsync(user.getPid(), wechat, () -> {
                    // reload the stored user asynchronously, then show the new WeChat id
                    ExchangeUserCallback userCallback = new ExchangeUserCallback(ExchangeActivity.this);
                    // The query result arrives asynchronously, so the listener added next is what
                    // passes the loaded user to ExchangeUserCallback.
                    UserBean currentUser = userStore.realm.where(UserBean.class).findFirstAsync();
                    currentUser.addChangeListener(new UserSuccessListener(userCallback));
                    showWechat(wechat);
                });
                break;
            case R.id.text_bottom2:
                // Tapping the tip swaps it for the bind form.
                bindTipView.setVisibility(View.GONE);
                bindLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Checks run in order: gift list, item, cost against points, bound WeChat, pid, then
        // utoken. The first failing check shows a toast, and no request is sent.
        if (giftList == null || giftList.size() <= 0) {
            AppUtil.showToast("兑换失败");
            return;
        }
        // position indexes giftList, so giftList must hold the same items in the same order as the
        // adapter.
        GiftBean giftBean = giftList.get(position);
        if (giftBean == null) {
            AppUtil.showToast("兑换失败");
            return;
        }
        // rcode is the cost in points; for example, rcode "500" with 300 points is rejected, while
        // a cost of 300 or less passes. A non-numeric rcode throws NumberFormatException.
        int giftCost = Integer.parseInt(giftBean.getRcode());
        if (giftCost > user.getPoints()) {
            AppUtil.showToast("余额不足");
            return;
        }
        String rid = giftBean.getRid();
        String wechat = user.getWechat();
        if (TextUtils.isEmpty(wechat)) {
            AppUtil.showToast("请先绑定微信号");
            return;
        }
        String pid = user.getPid();
        if (TextUtils.isEmpty(pid)) {
            AppUtil.showToast("兑换失败");
            return;
        }
        String utoken = user.getUtoken();
        if (TextUtils.isEmpty(utoken)) {
            AppUtil.showToast("兑换失败");
            return;
        }
        ExchangeSubmitCallback callback = new ExchangeSubmitCallback(ExchangeActivity.this);
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        String vscode = "" + 1005;
        // Here pid and utoken each appear twice in the signed values, with rid between the two
        // pids.
        String token = ApiClient.sign(new String[]{vscode, cid, imei, imsi, pid, rid, pid, utoken, utoken, AppUtil.formatDate("yyyy-MM-dd")});
        String url = "https://api.backend.example/svc/api/v2/app/user/order/remit";
        // The bound WeChat id is sent as the "we" param, and ExchangeSubmitCallback handles the
        // reply.
        OkHttpUtils.post()
                .url(url)
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("pid", pid)
                .addParams("rid", rid)
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("we", wechat)
                .build()
                .execute(callback);
    }

    /**
     * Copies the tapped record's qcode; exchangeList is set whenever the adapter holds rows, so
     * position indexes the shown list.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = (adapter, view, position) -> {
        String qcode = exchangeList.get(position).getQcode();
        ApiClient.copyToClipboard(this, qcode);
        AppUtil.showToast("取款码已复制");
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking sets the record page height to 0, hiding it while keeping exchangeList and
        // the adapter data.
        if (isChecked) {
            loadExchangeRecords();
        } else {
            ViewGroup.LayoutParams params = recordPage.getLayoutParams();
            params.height = 0;
            recordPage.setLayoutParams(params);
        }
    }

    /**
     * Bound to the back icon by ExchangeActivity_ViewBinding; it closes the screen.
     */
    public void onClicked(View view) {
        finish();
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // userStore is only set in readScreenSize, so it is checked before its tasks are
        // cancelled.
        if (userStore != null) {
            userStore.cancelTasks();
        }
    }
}
