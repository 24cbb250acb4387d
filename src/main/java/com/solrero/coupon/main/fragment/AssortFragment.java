/*
 * Shows one category tab: a header with the category image and a four-column grid of sub-category
 * chips, then a sticky row of sort buttons, then a two-column product grid. The product grid is
 * fetched again whenever the chip, the sort button or pull-to-refresh changes.
 * BaseFragment.onCreateView runs setup in a fixed order: initScreenSize picks the first chip and
 * starts loadData, initViews builds the three views into headerViews, and initLists hands
 * headerViews to the outer ParentRecyclerView. Every request reads position, sortKey, sortField
 * and sortDirection, so each handler updates its part and then calls loadData. Results land in
 * wares, which item taps also read.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.bean.SmallAssortBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.obredor.ChildRecyclerView;
import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.obredor.SingleObredorListener;
import com.solrero.core.view.adsortbent.BaseRecyclerAdapter;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.BannerListActivity;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.adapter.AnimationAdapter;
import com.solrero.coupon.main.adapter.SmallAssortAdapter;
import com.uis.groupadapter.GroupAdapter;
import com.umeng.analytics.MobclickAgent;

import app.http.HttpCallback;
import app.catalog.CategoryType;
import app.support.AppUtil;
import support.common.base.widget.custom.LoadMoreModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssortFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, BaseQuickAdapter.OnItemChildClickListener, EasyRefreshLayout.RefreshListener {

    /**
     * Labels for the sort buttons. Each array index becomes that RadioButton's id, and id 0 is the
     * default order, which takes no direction.
     */
    public static String[] sortNames = new String[]{"综合", "销量", "价格", "券额"};
    /**
     * Drawables indexed by sort direction: 0 and 1 are the two directions chosen in onTouch, and 2
     * is the neutral icon shown on buttons not yet toggled.
     */
    public static int[] sortIcons = new int[]{2131558458, 2131558457, 2131558459};

    public int position;
    public EasyRefreshLayout mRefreshLayout;
    public ParentRecyclerView parentRecyclerView;
    public ChildRecyclerView childRecyclerView;
    public ImageView backTopButton;
    public SmallAssortAdapter smallAdapter;
    public AnimationAdapter animationAdapter;
    public List<SmallAssortBean> smallAssorts;
    public BannerBean banner;
    public View headerView;
    public RadioGroup sortGroup;
    public RelativeLayout sortContainer;
    public View emptyView;
    public View footerView;
    public List<WareBean> wares;

    public List<View> headerViews;

    /**
     * Id of the pressed sort button, 0 to 3, sent with each request; pressing id 0 also forces
     * sortDirection back to 0.
     */
    public int sortField = 0;
    /**
     * Either 0 or 1, flipped by repeated taps on the same non-default sort button.
     */
    public int sortDirection = 0;
    /**
     * Key of the selected sub-category chip, taken from smallAssorts when a chip is tapped or the
     * view is set up.
     */
    public int sortKey;

    /**
     * Index into smallAssorts of the chip currently flagged as selected; kept in step with the
     * beans' selected flags.
     */
    public int selectedIndex = 0;
    /**
     * These heights are filled in initScreenSize, and initViews subtracts them from screenHeight
     * to size the product list.
     */
    public int statusBarHeight;
    public int headerHeight;
    public int tipHeight;
    public int unitSize;

    /**
     * Time the last request finished, set by refreshNow; onRefresh reads it to throttle pulls.
     */
    public long lastRefreshTime;

    /**
     * Tells the ParentRecyclerView what to pin: sortGroup inside sortContainer, unitSize tall and
     * screenWidth wide.
     */
    public SingleObredorListener obredorListener = new SingleObredorListener() {
        @Override
        public int getStickyHeight() {
            return unitSize;
        }

        @Override
        public View getStickyView() {
            return sortGroup;
        }

        @Override
        public ViewGroup getStickyContainer() {
            return sortContainer;
        }

        @Override
        public int getStickyPosition() {
            // 1 is the index at which initViews adds sortContainer to headerViews, right after
            // headerView at 0. Reordering that list means changing this value.
            return 1;
        }

        @Override
        public int getStickyWidth() {
            return screenWidth;
        }
    };

    public BaseQuickAdapter.OnItemChildClickListener sortClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The flags move only when a different chip is tapped, but the reload and the event
            // report below run even for the chip that is already selected.
            if (selectedIndex != position) {
                smallAssorts.get(selectedIndex).setSelected(false);
                smallAssorts.get(position).setSelected(true);
                smallAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
            sortKey = smallAssorts.get(position).getKey();
            loadData();
            ApiClient.reportEvent("30001", smallAssorts.get(position).getValue());
        }
    };

    /**
     * smallAssortBeans is kept by reference, so the selected flags set later change the caller's
     * beans in place. position may be replaced by the "position" argument in onCreateView.
     */
    public AssortFragment(int position, String categoryValue, BannerBean banner, List<SmallAssortBean> smallAssortBeans) {
        this.position = position;
        this.banner = banner;
        this.smallAssorts = smallAssortBeans;
    }

    /**
     * Draws sortIcons[direction] to the right of the text as a square density / 3 pixels wide, so
     * direction must be 0, 1 or 2. For example, density 120 gives a 40 by 40 icon.
     */
    public final void setSortIcon(View view, int direction) {
        RadioButton radioButton = (RadioButton) view;
        Drawable drawable = getResources().getDrawable(sortIcons[direction]);
        drawable.setBounds(0, 0, density / 3, density / 3);
        radioButton.setCompoundDrawablePadding(5);
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Searches only inside the inflated header, so it returns null until initViews has inflated
     * headerView.
     */
    public <T extends View> T findView(int id) {
        if (headerView != null) {
            return headerView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // While a list is shown, pulls within 10 seconds of the last finished load get a toast
        // instead of a request. The timestamp is reset here too, so the window restarts: pulls at
        // 3 s and at 12 s after a load are both refused.
        if (System.currentTimeMillis() - lastRefreshTime < 10 * 1000 && wares != null && wares.size() > 0) {
            lastRefreshTime = System.currentTimeMillis();
            if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
            AppUtil.showToast("数据已是最新");
            return;
        }
        loadData();
    }

    @Override
    public int getLayoutId() {
        return 2131427418;
    }

    @Override
    public void onLoadMore() {
        // Emits 0 and 1 one second apart, then completes. The load-more indicator therefore closes
        // about one second later, and nothing is fetched.
        Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> mRefreshLayout.loadMoreComplete())
                .subscribe();
    }

    @Override
    public void initViews() {
        headerViews = new ArrayList<>();
        // Inflated without a parent so it can become entry 0 of headerViews, which initLists
        // passes to the outer list adapter.
        headerView = getLayoutInflater().inflate(2131427419, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerViews.add(headerView);

        ImageView bannerImg = findView(R.id.img_categery);
        // The banner is 2.5 icon units tall; density 120 gives 300 pixels.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 2.5));
        imgParams.setMargins(15, 15, 15, 15);
        bannerImg.setLayoutParams(imgParams);
        bannerImg.setOnClickListener(this);

        // Image of the category whose code matches this fragment's position
        String iconUrl = "";
        // The first matching code wins; with no match, iconUrl stays as initialized.
        for (CategoryType type : CategoryType.values()) {
            if (type.code == position) {
                iconUrl = type.iconUrl;
                break;
            }
        }
        ApiClient.loadImage(getContext(), iconUrl, bannerImg);

        RecyclerView smallAssortView = findView(R.id.rv_small_assort);
        smallAssortView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Shares the smallAssorts list, so the selected flags set in sortClickListener and
        // initScreenSize appear after notifyDataSetChanged.
        smallAdapter = new SmallAssortAdapter(2131427420, position, smallAssorts);
        smallAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        smallAdapter.isFirstOnly(true);
        smallAdapter.setOnItemChildClickListener(sortClickListener);
        smallAdapter.setHeaderAndEmpty(false);
        smallAdapter.setEnableLoadMore(false);
        smallAssortView.setAdapter(smallAdapter);

        // Sticky slot for the sort row, unitSize tall. It is the second entry of headerViews,
        // which matches getStickyPosition.
        sortContainer = new RelativeLayout(getContext());
        sortContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize));
        sortContainer.setGravity(Gravity.CENTER);
        sortContainer.setBackgroundColor(Color.WHITE);
        headerViews.add(sortContainer);

        // 初始化SortView
        sortGroup = (RadioGroup) getLayoutInflater().inflate(2131427422, null);
        sortGroup.setLayoutParams(new RadioGroup.LayoutParams(screenWidth, density));
        sortGroup.setGravity(Gravity.CENTER);
        RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, density);
        rlp.setMargins(density / 3, 0, density / 3, 0);
        rlp.gravity = Gravity.CENTER;
        // Each button's id is its index in sortNames. onTouch relies on this both to choose
        // sortField and to find the checked button with getChildAt.
        for (int x = 0; x < sortNames.length; x++) {
            RadioButton sortBtn = new RadioButton(getContext());
            sortBtn.setId(x);
            sortBtn.setText(sortNames[x]);
            sortBtn.setTextSize(12.0f);
            sortBtn.setTextColor(getResources().getColorStateList(2131034276));
            sortBtn.setGravity(Gravity.CENTER);
            sortBtn.setBackground(null);
            sortBtn.setOnTouchListener(this);
            sortBtn.setButtonDrawable(null);
            // The default button gets tag -1 and no icon. The others start at tag 2 with the
            // neutral icon, and onTouch reads the tag as the previous direction.
            if (x == 0) {
                sortBtn.setTag(-1);
            } else {
                sortBtn.setTag(2);
                setSortIcon(sortBtn, 2);
            }
            sortGroup.addView(sortBtn, rlp);
        }
        // Checks id 0, the default order, which matches the starting sortField and sortDirection
        // of 0.
        sortGroup.check(0);

        View mainListView = getLayoutInflater().inflate(2131427421, null);
        // The list fills what remains below the fixed parts. With screenHeight 1920, a status bar
        // of 60 and density 120, the height is 1920 - 60 - 192 - 160 - 120 = 1388 pixels.
        mainListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - statusBarHeight - headerHeight - tipHeight - unitSize));
        headerViews.add(mainListView);
        childRecyclerView = mainListView.findViewById(R.id.rv_main_list);
        childRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // BaseFragment's scrollListener sums this list's scroll offset and calls showBackTop or
        // hideBackTop.
        childRecyclerView.addOnScrollListener(scrollListener);

        // statusText and loadingView are assigned here; until then showStatus finds statusText
        // null and changes nothing.
        emptyView = getLayoutInflater().inflate(2131427446, (ViewGroup) childRecyclerView.getParent(), false);
        statusText = emptyView.findViewById(R.id.status_text);
        loadingView = emptyView.findViewById(R.id.spin_kit);
        showStatus(0);

        footerView = createFooterView();

        // The back-to-top button is 0.8 units square, anchored bottom-right, with a right margin
        // of half its size and a bottom margin of its full size. Density 120 gives a 96-pixel
        // button with margins of 48 and 96.
        int size = (int) (density * 0.8);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(size, size);
        flp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flp.setMargins(0, 0, size / 2, size);

        backTopButton = mainListView.findViewById(R.id.img_back_top);
        backTopButton.setLayoutParams(flp);
        backTopButton.setOnClickListener(this);

        // Built with the current wares; loadData later replaces that data through setNewData.
        animationAdapter = new AnimationAdapter(2131427441, wares);
        animationAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        animationAdapter.isFirstOnly(true);
        animationAdapter.setOnItemChildClickListener(this);
        animationAdapter.setEnableLoadMore(false);
        animationAdapter.setHeaderAndEmpty(true);
        animationAdapter.setEmptyView(emptyView);
        animationAdapter.setFooterView(footerView);
        childRecyclerView.setAdapter(animationAdapter);
    }

    @Override
    public void initLists() {
        // Only pull-to-refresh is enabled, and this fragment is the refresh listener.
        mRefreshLayout.setEnablePullToRefresh(true);
        mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);
        mRefreshLayout.setRefreshListener(this);

        // Wraps the three views built in initViews, so initViews must run first, which
        // BaseFragment.onCreateView ensures.
        GroupAdapter adapter = new BaseRecyclerAdapter(headerViews);
        adapter.initGroup(10);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecyclerView.setAdapter(adapter);
        parentRecyclerView.setEnableConflict(true);
        parentRecyclerView.setEnableParentChain(false);
        parentRecyclerView.setEnableChildChain(true);
        parentRecyclerView.addOnScrollListener(obredorListener);

        // Both lists start at the top each time the view is built.
        parentRecyclerView.smoothScrollToPosition(0);
        childRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void initScreenSize() {
        super.initScreenSize();
        // With an icon size of 120, unitSize is 120 and headerHeight is 192; tipHeight is a
        // twelfth of the screen, 160 on a 1920-pixel screen.
        statusBarHeight = AppUtil.getStatusBarHeight(getContext());
        unitSize = density;
        headerHeight = (int) (density * 1.6);
        tipHeight = screenHeight / 12;

        // Each view creation resets the chip selection to index 0 and starts the first load. A
        // non-null list must hold at least one entry for get(0) to succeed.
        if (smallAssorts != null) {
            smallAssorts.get(selectedIndex).setSelected(false);
            selectedIndex = 0;
            smallAssorts.get(selectedIndex).setSelected(true);
            sortKey = smallAssorts.get(selectedIndex).getKey();
            loadData();
        }
    }

    @Override
    public void hideBackTop() {
        super.hideBackTop();
        // The base hideBackTop is empty, so only this button is affected. The base scroll listener
        // calls this while the list is within two screen heights of the top.
        backTopButton.setVisibility(View.GONE);
    }

    @Override
    public void showBackTop() {
        backTopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_categery:
                if (banner != null) {
                    ApiClient.reportAction(getContext(), banner.getBtype());
                    // The action is reported first, then btype picks what happens. 0 opens links;
                    // 1 opens the detail page for the ware JSON in shops; 2 opens a list using
                    // links as a section number; 3 opens links unless it is empty. Any other value
                    // only reports.
                    switch (banner.getBtype()) {
                        case 0:
                            AppUtil.openTaobaoUrl(getContext(), banner.getLinks());
                            break;
                        case 1:
                            String data = banner.getShops();
                            if (!TextUtils.isEmpty(data)) {
                                WareBean bean = JSON.parseObject(data, WareBean.class);
                                if (bean != null) {
                                    Intent intent = new Intent(getContext(), DetailActivity.class);
                                    intent.putExtra("data", JSON.toJSONString(bean));
                                    startActivity(intent);
                                }
                            }
                            break;
                        case 2:
                            Intent intent = new Intent(getContext(), BannerListActivity.class);
                            // links must be an integer string here, or Integer.parseInt throws
                            // NumberFormatException.
                            intent.putExtra("section", Integer.parseInt(banner.getLinks()));
                            intent.putExtra("title", banner.getBname());
                            startActivity(intent);
                            break;
                        case 3:
                            String url = banner.getLinks();
                            if (!TextUtils.isEmpty(url)) {
                                AppUtil.openTaobaoUrl(getContext(), url);
                            }
                            break;
                    }
                }
                break;
            case R.id.img_back_top:
                // Hides the button first, then scrolls the inner product list back to its first
                // item.
                hideBackTop();
                childRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    public final void loadData() {
        // Every callback path below ends with refreshNow, which stops the refresh spinner and
        // stamps lastRefreshTime.
        showStatus(2);
        // Always requests page 1 with up to 500 items, using the current category, chip key, sort
        // button and direction.
        ApiClient.requestWares(position, sortKey, sortField, sortDirection, 1, 500, new HttpCallback() {
            @Override
            public void onSuccess(String bodyStr) {
                if (!TextUtils.isEmpty(bodyStr)) {
                    List<WareBean> beans = null;
                    try {
                        beans = JSON.parseArray(bodyStr, WareBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty or unparsable body keeps the previous wares, so the list on screen
                    // stays until a non-empty result arrives.
                    if (null != beans && beans.size() > 0) {
                        wares = beans;
                        animationAdapter.setNewData(wares);
                        // The footer appears only with four or more items; a result of 3 removes
                        // it.
                        if (wares.size() >= 4) {
                            animationAdapter.setFooterView(footerView);
                        } else {
                            animationAdapter.removeAllFooterView();
                        }
                    }
                    // Reached only when nothing has been loaded before or now; it clears the
                    // adapter and shows the no-data text.
                    if (wares == null || wares.size() <= 0) {
                        animationAdapter.setNewData(null);
                        showStatus(0);
                    }
                }
                refreshNow();
                if (childRecyclerView != null) {
                    childRecyclerView.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onError() {
                showStatus(1);
                refreshNow();
            }

            @Override
            public void onFailure(int status, String info) {
                // With no network the failure shows the network-error text; with a network it is
                // shown as no data.
                if (!ApiClient.isNetworkConnected(getContext())) {
                    showStatus(1);
                } else {
                    showStatus(0);
                }
                refreshNow();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are reported under the same name so the analytics pair matches up.
        MobclickAgent.onPageEnd("AssortFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AssortFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the RadioGroup still handle checking. Sort state changes on
        // ACTION_UP, and the old icon is reset on ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int id = v.getId();
                // The tag holds the button's last direction: -1 for the default button, 2 before
                // its first tap, and 0 or 1 after that.
                int direction = (int) v.getTag();
                if (id == 0) {
                    sortField = 0;
                    sortDirection = 0;
                } else {
                    sortField = id;
                    int tag = 0;
                    // The direction flips between 0 and 1. A first tap (tag 2) or a tap after
                    // direction 1 picks 0; a tap after 0 picks 1. Three taps therefore give 0, 1,
                    // 0.
                    if (direction == 2 || direction == 1) {
                        tag = 0;
                        sortDirection = 0;
                    } else {
                        tag = 1;
                        sortDirection = 1;
                    }
                    v.setTag(tag);
                    setSortIcon(v, sortDirection);
                }
                loadData();
                break;
            case MotionEvent.ACTION_DOWN:
                // Before a new press, the checked button's icon goes back to neutral; since ids
                // equal child indexes, getChildAt(checkedId) finds it. Its tag keeps the last
                // direction, so returning to that button continues its toggle.
                int checkedId = sortGroup.getCheckedRadioButtonId();
                if (checkedId != 0) {
                    RadioButton radioButton = (RadioButton) sortGroup.getChildAt(checkedId);
                    setSortIcon(radioButton, 2);
                }
                break;
        }
        return false;
    }

    public final void refreshNow() {
        lastRefreshTime = System.currentTimeMillis();
        if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes wares directly. Action 31 is reported for any tap while a list is
        // loaded, even when that entry is null.
        if (wares != null && wares.size() > 0) {
            WareBean bean = wares.get(position);
            if (bean != null) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("data", JSON.toJSONString(bean));
                startActivity(intent);
                ApiClient.reportEvent("30002", bean.getSid());
            }
            ApiClient.reportAction(getContext(), 31);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If present, the "position" argument replaces the constructor value before
        // super.onCreateView runs initScreenSize and loadData, which both read it. If the bundle
        // lacks the key, position becomes 0.
        Bundle arguments = getArguments();
        if (null != arguments) {
            position = arguments.getInt("position", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
