/*
 * Shows a two-column grid of items for the materiel id passed in the launching intent and loads it
 * 30 items per page through ApiClient.requestMateriels. pageIndex, materiels and lastRefreshTime
 * are shared by onRefresh, onLoadMore and the MaterielCallback in loadMateriels: refresh resets to
 * page 1, load-more advances the page, and the callback replaces or appends data and steps the
 * page back on failure. setupStatusBar reads the intent extras and picks themeColor, which
 * setupTitleBar then uses with materielName. Tapping an item copies it into a WareBean and opens
 * DetailActivity with that bean as JSON.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.TblmMaterielBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.TypeAdapter;

import app.catalog.BabyStage;
import app.http.HttpCallback;
import lib.core.base.view.IconSpan;
import support.common.base.widget.custom.LoadMoreModel;
import app.support.util.layout.LayoutParamsUtil;

import java.util.List;

public class TypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, EasyRefreshLayout.RefreshListener {
    public String materielId;
    public String materielName;

    /**
     * Default colour resource for the status bar and title bar; setupStatusBar replaces it for
     * three BabyStage codes, and any other id keeps this one.
     */
    public int themeColor = R.color.themecolor;

    @BindView(R.id.app_title_layout)
    public LinearLayout mTitleLayout;

    @BindView(R.id.app_nav_back)
    public TextView mBack;

    @BindView(R.id.app_nav_img)
    public ImageView mTitleImg;

    @BindView(R.id.app_nav_text)
    public TextView mTitleText;

    @BindView(R.id.pull_refresh_layout)
    public EasyRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.main_bottom_layout)
    public FrameLayout moveTop;

    public TypeAdapter adapter;
    /**
     * Null until a first page returns items; page 1 replaces it, and later pages append to it and
     * then notify the adapter that was given this same list by setNewData.
     */
    public List<TblmMaterielBean> materiels;

    /**
     * One-based page number sent with each request: reset to 1 by onRefresh, incremented by
     * onLoadMore, decremented again when a later page fails.
     */
    public int pageIndex = 1;

    /**
     * Wall-clock millis when the last first-page request finished, on success or failure;
     * onRefresh compares against it for its 10-second window.
     */
    public long lastRefreshTime;

    public View emptyView;
    /**
     * Built in afterInit and attached by onSuccess only on a last page of more than 4 items.
     */
    public View footerView;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The switch has only a default branch, so a click on any child view opens the detail
        // screen; position indexes straight into materiels.
        switch (view.getId()) {
            default:
                TblmMaterielBean materiel = materiels.get(position);
                if (materiel != null) {
                    // The item id is reported before navigating, so a tap is recorded even if
                    // building the bean below throws.
                    ApiClient.reportAction(4, materiel.getItemId() + "");

                    Intent detailIntent = new Intent(this, DetailActivity.class);
                    WareBean ware = new WareBean();
                    ware.setSid(materiel.getItemId() + "");
                    ware.setSname(materiel.getTitle());
                    // zkFinalPrice must be a numeric string and volume must be non-null, otherwise
                    // parseFloat or intValue throws here and the detail screen does not open.
                    ware.setSprice(Float.parseFloat(materiel.getZkFinalPrice()));
                    ware.setCoupon(materiel.getCouponAmount());
                    ware.setSales(materiel.getVolume().intValue());
                    // Both links come from the coupon share URL.
                    ware.setCllink(materiel.getCouponShareUrl());
                    ware.setSllink(materiel.getCouponShareUrl());
                    ware.setSicon(materiel.getPictUrl());
                    ware.setFcode(materiel.getFcode());
                    ware.setSmallImages(materiel.getSmallImages());
                    // DetailActivity receives the whole bean as a fastjson string under the "data"
                    // extra.
                    detailIntent.putExtra("data", JSON.toJSONString(ware));
                    startActivity(detailIntent);

                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // Data loaded within the last 10 seconds is not fetched again
        if (currentTimeMillis - this.lastRefreshTime >= 10000 || this.materiels == null || this.materiels.size() <= 0) {
            // A null or empty list always refetches, whatever the time; for example, pulling 4000
            // ms after a successful load with items on screen skips this branch and only closes
            // the spinner.
            pageIndex = 1;
            loadMateriels();
            return;
        }
        if (this.mRefreshLayout != null) {
            this.mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back if the request fails.
        pageIndex++;
        loadMateriels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void afterInit() {
        // The adapter wraps whatever materiels holds now; later data reaches it through setNewData
        // and notifyDataSetChanged in onSuccess.
        adapter = new TypeAdapter(R.layout.item_type, materiels);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setOnItemChildClickListener(this);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        footerView = buildHeaderView();
        this.mRefreshLayout.setEnablePullToRefresh(true);
        // Load-more starts off; onSuccess switches it on only after a full 30-item page.
        adapter.setEnableLoadMore(false);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        this.mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);
        mRecyclerView.setAdapter(adapter);
        this.mRefreshLayout.setRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        // The first page is requested here, after the base class has read the screen size.
        loadMateriels();
    }

    @Override
    public void setupViews() {
        setupTitleBar();

        this.mRefreshLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Inflated against the recycler's parent for layout params but not attached; the adapter
        // shows it as its empty view, and its loading wrapper is centred.
        emptyView = getLayoutInflater().inflate(R.layout.view_status, (ViewGroup) mRecyclerView.getParent(), false);
        RelativeLayout.LayoutParams p = LayoutParamsUtil.create(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        emptyView.findViewById(R.id.loading_wrapper).setLayoutParams(p);
        emptyText = emptyView.findViewById(R.id.status_text);
        loadingView = emptyView.findViewById(R.id.spin_kit);
        showEmptyState(2);

        // The scroll-to-top button is 4/5 of the base icon size; with a base of 100 px it is
        // 80×80, placed bottom-right with a 40 px right margin and an 80 px bottom margin.
        int iconSize = 4 * super.iconSize / 5;
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        fabParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        fabParams.setMargins(0, 0, iconSize/2, iconSize);
        moveTop.setLayoutParams(fabParams);
    }

    @Override
    public void onScrolledNearEnd() {
        moveTop.setVisibility(View.GONE);
    }

    @Override
    public void onScrolledFar() {
        moveTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupStatusBar() {
        if(getIntent() != null) {
            this.materielId = getIntent().getStringExtra("materiel_id");
            this.materielName = getIntent().getStringExtra("materiel_name");
        }

        // The "materiel_id" extra is required: materielId is dereferenced here, and only these
        // three codes change the theme colour.
        if (materielId.equals(BabyStage.codeOf(6))) {
            this.themeColor = R.color.type_theme_tehui;
        } else if (materielId.equals(BabyStage.codeOf(7))) {
            this.themeColor = R.color.type_theme_haohuo;
        } else if (materielId.equals(BabyStage.codeOf(8))) {
            this.themeColor = R.color.type_theme_chaoliu;
        }

        ApiClient.setStatusBarMode(this, true);
        ApiClient.setStatusBarColor(this, getResources().getColor(themeColor));
    }

    public final void loadMateriels() {
        // The page size 30 here must match the full-page check in onSuccess, which decides whether
        // another page is offered.
        ApiClient.requestMateriels(materielId, this.pageIndex, 30, new MaterielCallback() {

            @Override
            public void onStart() {
                showEmptyState(1);
            }
            @Override
            public void onError(Exception e) {
                try {
                    // Only a failed first page shows a message and stops refreshing; a failed
                    // later page steps pageIndex back, so the next load-more asks for it again,
                    // and ends the load-more state.
                    if (pageIndex == 1) {
                        adapter.setEnableLoadMore(false);
                        lastRefreshTime = System.currentTimeMillis();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                        showStatusMessage(0, "获取宝贝信息失败");
                    } else {
                        pageIndex--;
                    }
                    // Runs on both branches, so a pending load-more indicator is always closed.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.loadMoreComplete();
                    }
                } catch (Exception localException) {

                }
            }

            @Override
            public void onSuccess(List<TblmMaterielBean> data) {
                // On page 1, a non-empty result replaces the list; an empty one shows the empty
                // state and hands the previous list back to the adapter, so a refresh that returns
                // nothing keeps the old items visible.
                if (pageIndex == 1) {
                    if (data != null && data.size() > 0) {
                        materiels = data;
                    } else {
                        showEmptyState(0);
                    }
                    adapter.setNewData(materiels);
                    lastRefreshTime = System.currentTimeMillis();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.refreshComplete();
                    }
                } else {
                    // An empty later page adds nothing but still ends the load-more state.
                    if (data != null && data.size() > 0) {
                        materiels.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    mRefreshLayout.loadMoreComplete();
                }

                // Worked cases: 30 items keeps load-more on; 12 items turns it off and adds the
                // footer because 12 > 4; 3 items turns it off and removes all footers.
                if (data != null && data.size() >= 30) {
                    adapter.setEnableLoadMore(true);
                    mRefreshLayout.setLoadMoreModel(LoadMoreModel.COMMON_MODEL);
                } else {
                    adapter.setEnableLoadMore(false);
                    mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);

                    if (data != null && data.size() > 4) {
                        adapter.setFooterView(footerView);
                    } else {
                        adapter.removeAllFooterView();
                    }
                }
            }
        });
    }

    /**
     * Clicks are routed here by TypeActivity_ViewBinding.
     */
    @OnClick({R.id.app_nav_back, R.id.main_bottom_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_nav_back:
                finish();
                break;
            case R.id.main_bottom_layout:
                // Hides the button at once, before the smooth scroll to the top begins.
                onScrolledNearEnd();
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Sizes come from a third of the base icon size; with a base of 90 px the back icon is 30×30
     * and its padding is 33 left, 7 top, 15 right and 7 bottom.
     */
    public void setupTitleBar() {
        mTitleLayout.setBackgroundColor(getResources().getColor(themeColor));

        int iconSize = super.iconSize / 3;
        // The span covers the whole six-character placeholder text.
        final SpannableString iconSpan = new SpannableString("[icon]");
        Drawable actionIcon = getResources().getDrawable(R.mipmap.ic_nav_back);
        actionIcon.setBounds(0, 0, iconSize, iconSize);
        iconSpan.setSpan(new IconSpan(actionIcon), 0, iconSpan.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBack.setText(iconSpan);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.BLACK);
        // Alpha 100 of 255 makes the black background translucent.
        gd.setAlpha(100);
        // Radii are given as x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the right-hand corners are rounded.
        gd.setCornerRadii(new float[]{0, 0,
                iconSize, iconSize,
                iconSize, iconSize,
                0, 0});
        mBack.setBackground(gd);
        mBack.setPadding((int) (iconSize * 1.1), iconSize / 4, iconSize / 2, iconSize / 4);

        RelativeLayout.LayoutParams params = LayoutParamsUtil.create(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        // The title image is centred, with vertical margins of half the base icon size.
        params.setMargins(0, super.iconSize / 2, 0, super.iconSize / 2);
        mTitleImg.setLayoutParams(params);

        mTitleText.setText(materielName);
    }

    /**
     * Turns HttpCallback's raw string into a parsed item list: an empty body goes to onError with
     * a null exception, and anything else is parsed as a JSON array of TblmMaterielBean and passed
     * to onSuccess.
     */
    public abstract class MaterielCallback extends HttpCallback {

        public abstract void onSuccess(List<TblmMaterielBean> data);

        @Override
        public void onResponse(String response) {
            if (TextUtils.isEmpty(response)) {
                onError((Exception) null);
                return;
            }

            List<TblmMaterielBean> data = JSON.parseArray(response, TblmMaterielBean.class);
            onSuccess(data);
        }
    }
}
