/*
 * Builds a home screen as one outer recycler list. Its rows are a banner carousel, four category
 * shortcuts, a horizontal ware list, a two-column promo grid, a tab strip and a pager of three
 * child fragments. initScreenSize derives the sizes, starts the network loads and calls
 * parseArguments for titleArray and sectionIds, which initContentViews needs when initViews calls
 * it. Replies fill the fields and adapters, and clicks on rows lead through handleBannerClick or
 * openWareDetail into activities while analytics events are logged. Pull-to-refresh reloads every
 * source plus the current child page, with a three-second throttle, and the tab strip is handed to
 * the outer list's sticky listener.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.obredor.SingleObredorListener;
import com.solrero.core.view.adsortbent.BasePagerAdapter;
import com.solrero.core.view.adsortbent.BaseRecyclerAdapter;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.core.view.slider.CircleIndicator;
import com.solrero.core.view.slider.LoopViewPager;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.BannerListActivity;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.H5PageActivity;
import com.solrero.coupon.main.activity.SearchActivity;
import com.solrero.coupon.main.activity.TypeActivity;
import com.solrero.coupon.main.activity.TypeSectionActivity;
import com.solrero.coupon.main.adapter.HorizontalAdapter;
import com.solrero.coupon.main.adapter.SectionAdapter;
import com.uis.groupadapter.GroupAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.http.HttpCallback;
import app.catalog.BabyStage;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;
import app.coupon.fragment.callback.HomeWareCallback;
import app.coupon.fragment.callback.HomeBannerCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own listener for three things: clicks on the search bar and the two guide entries,
 * page changes of the content pager, and pull-to-refresh requests from the refresh layout.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, EasyRefreshLayout.OnRefreshListener {

    public TextView zqgl; // 赚钱攻略
    public TextView sqgl; // 省钱攻略
    public TextView searchBar; // 搜索框
    public RelativeLayout mainListLayout;
    public ParentRecyclerView mRecyclerView;
    public EasyRefreshLayout mRefreshLayout;

    public ViewPager contentViewPager;
    public TabLayout tabLayout;
    public RelativeLayout tabContainer;
    /**
     * Height of the row that holds the tab strip; set equal to density in initScreenSize and
     * subtracted when sizing the content pager.
     */
    public int tabContainerHeight;
    public List<String> titles;
    /**
     * Rows of the outer list in insertion order: banner, categories, horizontal list, section
     * grid, tab container, content pager. Index 4 is the row that the sticky listener reports.
     */
    public List<View> headerViews;
    public List<Fragment> fragments;
    public String[] titleArray;

    public List<String> bannerUrls; // 顶部banner
    public LoopViewPager bannerPager;
    public CircleIndicator bannerIndicator;
    public int bannerHeight;

    public List<BannerBean> banners; // 顶部banner数据
    public List<WareBean> wareBeans; // 优惠券
    public List<BabyStage> categories; // 分类

    /**
     * Items shown in the two-column section grid; replaced by loadBanners and read by
     * sectionClickListener with the adapter position.
     */
    public List<BannerBean> sectionBeans;
    public ImageView mainBg;
    public LinearLayout mainHeaderLayout;
    public RecyclerView horizontalRecycler;
    public HorizontalAdapter horizontalAdapter;
    public RecyclerView sectionRecycler;
    public SectionAdapter sectionAdapter;

    public int statusBarHeight;
    public int searchBarHeight;
    public int headerHeight;
    public int marginHeight;

    public String searchHint;
    public int tabWidth;
    public int tabHeight;
    /**
     * Time of the last onRefreshComplete call, in milliseconds. It is zero until then, so the
     * first pull always passes the three-second check in onRefresh.
     */
    public long lastRefreshTime;
    /**
     * Selected content page, kept by onPageSelected. onRefresh uses it to index both fragments and
     * sectionIds.
     */
    public int currentPage = 0;
    public View placeHolder;
    /**
     * Always three entries, one per content page, set by parseArguments either from the "keys"
     * argument or from the defaults.
     */
    public int[] sectionIds;

    /**
     * Left empty; loading starts from initScreenSize and onRefresh instead.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return 2131427402;
    }

    @Override
    public void initLists() {
        // Registers this fragment so a pull reaches onRefresh below.
        mRefreshLayout.setEnablePullToRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // The background image is as wide as the screen and half as tall; a 1080 px screen gives
        // 1080 x 540.
        mainBg.setLayoutParams(new FrameLayout.LayoutParams(
                screenWidth, screenWidth / 2));
        mainBg.setBackgroundColor(Color.WHITE);

        placeHolder.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        mainHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));

        // The search bar takes 60% of the screen width, e.g. 648 px on a 1080 px screen, and its
        // height comes from searchBarHeight.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                (int) (screenWidth * 0.6), searchBarHeight);
        barParams.setMargins(0, 0, 0, 10);
        searchBar.setLayoutParams(barParams);
        int barBgColor = getResources().getColor(2131034166);
        GradientDrawable barDrawable = new GradientDrawable();
        // A corner radius equal to the full bar height is more than half of it, so the ends render
        // fully rounded.
        barDrawable.setCornerRadius(searchBarHeight);
        barDrawable.setColor(barBgColor);
        searchBar.setBackground(barDrawable);
        searchBar.setOnClickListener(this);

        searchHint = "复制宝贝标题搜索";
        // Draws the local default hint first; loadSearchHint may replace it later.
        updateSearchBarText();

        // The two guide icons are screenWidth / 15 on a side, e.g. 72 px at 1080 px. The bounds
        // must be set before setCompoundDrawables, which uses them as given.
        int iconEdge = screenWidth / 15;
        Drawable icon = getResources().getDrawable(2131558467);
        icon.setBounds(0, 0, iconEdge, iconEdge);
        zqgl.setCompoundDrawables(null, icon, null, null);
        zqgl.setText("赚钱攻略");
        zqgl.setOnClickListener(this);

        icon = this.getResources().getDrawable(2131558460);
        icon.setBounds(0, 0, iconEdge, iconEdge);
        sqgl.setCompoundDrawables(null, icon, null, null);
        sqgl.setText("省钱攻略");
        sqgl.setOnClickListener(this);

        mainListLayout.setBackgroundColor(Color.WHITE);
        // Reads titleArray, sectionIds and the size fields, so it only works once initScreenSize
        // and parseArguments have filled them.
        initContentViews();
    }

    /**
     * refreshComplete runs only while refreshing, but the timestamp is updated on every call,
     * including ones that end a refused refresh.
     */
    public void onRefreshComplete() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
        lastRefreshTime = System.currentTimeMillis();
    }

    public void initContentViews() {
        // Arrays.asList gives a fixed-size list backed by titleArray, with one title per page.
        titles = Arrays.asList(titleArray);
        fragments = new ArrayList<>(); // 管理子页面数据源
        // Creates one child page per section id, so index i in fragments and in sectionIds refers
        // to the same page.
        for (int secId : sectionIds) {
            fragments.add(HomePageFragment.newInstance(secId));
        }

        headerViews = new ArrayList<>();
        // 1--Banner
        View bannerView = getLayoutInflater().inflate(2131427404, null);
        headerViews.add(bannerView);
        // The banner row is 2.5 times density tall; a density of 160 gives 400 px. The pager
        // inside gets the same size, centred.
        bannerHeight = (int) (density * 2.5);
        bannerView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, bannerHeight));
        bannerPager = bannerView.findViewById(R.id.pager_banners);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, bannerHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerPager.setLayoutParams(params);
        bannerIndicator = bannerView.findViewById(R.id.banner_indicator);
        // Only starts the request for the top banners. HomeBannerCallback receives this fragment,
        // so it can reach bannerUrls, banners and setupBannerPager.
        ApiClient.requestBanners(new HomeBannerCallback(this));
        // 2--Category
        View catView = getLayoutInflater().inflate(2131427403, null);
        headerViews.add(catView);
        LinearLayout.LayoutParams catParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds density / 4 above and below the category row, e.g. 40 px each at a density of 160.
        catParams.setMargins(0, density / 4, 0, density / 4);
        catView.setLayoutParams(catParams);
        // The four views get tags 0 to 3 in this order, matching the order of the categories list.
        bindCategoryView(catView.findViewById(R.id.title_linear_top));
        bindCategoryView(catView.findViewById(R.id.title_linear_middle0));
        bindCategoryView(catView.findViewById(R.id.title_linear_middle1));
        bindCategoryView(catView.findViewById(R.id.title_linear_middle2));
        // 3--Horizontal
        View horizontalView = getLayoutInflater().inflate(2131427406, null);
        headerViews.add(horizontalView);
        LinearLayout.LayoutParams horizontalParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds density / 4 on the left and right of the horizontal row; there is no vertical
        // margin.
        horizontalParams.setMargins(density / 4, 0, density / 4, 0);
        horizontalView.setLayoutParams(horizontalParams);
        TextView title = horizontalView.findViewById(R.id.title_horizontal);
        title.setText(getString(2131624023));
        Drawable icon = getResources().getDrawable(2131558434);
        // The title icon is density / 3 on a side, e.g. 53 px at a density of 160, with integer
        // division.
        int iconEdge = density / 3;
        icon.setBounds(0, 0, iconEdge, iconEdge);
        title.setCompoundDrawables(icon, null, null, null);
        title.setCompoundDrawablePadding(5);
        horizontalRecycler = horizontalView.findViewById(R.id.horizontal_recycler);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getContext());
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(horizontalManager);
        horizontalRecycler.setNestedScrollingEnabled(true);
        // The adapter is built around whatever wareBeans holds at this moment. wareClickListener
        // indexes that same field by position.
        horizontalAdapter = new HorizontalAdapter(2131427407, wareBeans);
        horizontalAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        horizontalAdapter.isFirstOnly(true);
        horizontalAdapter.setOnItemChildClickListener(wareClickListener);
        horizontalAdapter.setHeaderAndEmpty(false);
        horizontalAdapter.setEnableLoadMore(false);
        horizontalRecycler.setAdapter(horizontalAdapter);
        // 4--Section
        View sectionView = getLayoutInflater().inflate(2131427405, null);
        headerViews.add(sectionView);
        sectionRecycler = sectionView.findViewById(R.id.recycler_section);
        // Shows the section items two per row.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2);
        sectionRecycler.setLayoutManager(gridManager);
        sectionRecycler.setNestedScrollingEnabled(true);
        sectionAdapter = new SectionAdapter(2131427410, sectionBeans);
        sectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        sectionAdapter.isFirstOnly(true);
        sectionAdapter.setOnItemChildClickListener(sectionClickListener);
        sectionAdapter.setHeaderAndEmpty(false);
        sectionAdapter.setEnableLoadMore(false);
        sectionRecycler.setAdapter(sectionAdapter);
        // 5--Tab
        tabContainer = new RelativeLayout(getContext());
        headerViews.add(tabContainer);
        // The container is tabContainerHeight tall. The tab strip inside is tabWidth by tabHeight,
        // the same sizes the sticky listener reports.
        tabContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, tabContainerHeight));
        tabContainer.setGravity(Gravity.CENTER);
        tabLayout = (TabLayout) getLayoutInflater().inflate(2131427409, null);
        tabContainer.addView(tabLayout, new RelativeLayout.LayoutParams(tabWidth, tabHeight));
        // 6--Page
        contentViewPager = (ViewPager) getLayoutInflater()
                .inflate(2131427411, null);
        headerViews.add(contentViewPager);
        // The pager fills what remains of the screen. For example, screenHeight 2000, status bar
        // 60, header 160, margin 2000 / 12 = 166 and tab row 160 give 2000 - 546 = 1454 px.
        contentViewPager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight -
                statusBarHeight - headerHeight - marginHeight - tabContainerHeight));
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(
                getChildFragmentManager(), titles, fragments);
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
        // Keeps currentPage in step with swipes through onPageSelected.
        contentViewPager.addOnPageChangeListener(this);
        // Links the tab strip and the pager, so that tapping a tab or swiping a page updates the
        // other.
        tabLayout.setupWithViewPager(contentViewPager);
        // 7--Recycler
        GroupAdapter recyclerAdapter = new BaseRecyclerAdapter(headerViews);
        recyclerAdapter.initGroup(10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setEnableConflict(true);
        mRecyclerView.setEnableParentChain(false);
        mRecyclerView.setEnableChildChain(true);
        // Lets the outer list pin the tab strip; see stickyListener for the position and sizes it
        // reports.
        mRecyclerView.addOnScrollListener(stickyListener);

    }

    public final void loadSearchHint() { // 获取搜索栏热词
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // An empty reply keeps the previous hint. A non-empty one replaces it and is
                // stored under "searchbar_hint", unless the user has left the home tab, which
                // asks again when it comes back.
                if (!TextUtils.isEmpty(result) && getContext() != null) {
                    searchHint = result;
                    updateSearchBarText();
                    ApiClient.saveString(getContext(), "searchbar_hint", searchHint);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failure is left to HttpCallback's own handling, and the current hint stays.
                super.onError(e);
            }
        };
        // Posts with no parameters; the reply goes to the callback above.
        OkHttpUtils.post()
                .url("https://api.coupon.example/app/api/v1/shops/searchTag")
                .build().execute(callback);
    }

    /**
     * Fills the section grid rather than the top carousel, even though the name says banners.
     */
    public final void loadBanners() {
        HttpCallback bannerCallback = new HttpCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    List<BannerBean> banners = JSON.parseArray(result, BannerBean.class);
                    // An empty or null list and a non-empty list both end the refresh. Only a
                    // non-empty list replaces sectionBeans and the grid data.
                    if (banners != null && banners.size() > 0) {
                        sectionBeans = banners;
                        sectionAdapter.setNewData(sectionBeans);
                        onRefreshComplete();
                    } else {
                        onRefreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request also ends the refresh, so the spinner does not stay up.
                onRefreshComplete();
            }
        };
        OkHttpUtils.post()
                .url("https://api.coupon.example/app/api/v1/activitys/banners2")
                .addParams("rid", AppUtil.getCompactString())
                .build().execute(bannerCallback);
    }

    /**
     * Sets the icon, text, tag and click handler of one category view. The view id picks which set
     * of resources to use.
     */
    public final void bindCategoryView(TextView textView) {
        // These defaults apply to the top view and to any id that the switch does not match; they
        // give order 0.
        int order = 0, textId = 2131624024, iconId = 2131558470;
        switch (textView.getId()) {
            case R.id.title_linear_middle0:
                order = 1;
                textId = 2131624025;
                iconId = 2131558471;
                break;
            case R.id.title_linear_middle1:
                order = 2;
                textId = 2131624026;
                iconId = 2131558472;
                break;
            case R.id.title_linear_middle2:
                order = 3;
                textId = 2131624027;
                iconId = 2131558473;
                break;
        }

        Drawable icon = getResources().getDrawable(iconId);
        // The category icons are 0.9 times density on a side, e.g. 144 px at a density of 160.
        int iconEdge = (int) (density * 0.9);
        icon.setBounds(0, 0, iconEdge, iconEdge);
        textView.setCompoundDrawables(null, icon, null, null);
        textView.setCompoundDrawablePadding(10);
        textView.setText(getString(textId));
        // The tag is the index into categories that categoryClickListener reads back.
        textView.setTag(order);
        textView.setOnClickListener(categoryClickListener);
    }

    public View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tags are only set by bindCategoryView as 0 to 3, and categories has exactly four
            // entries, so the lookup stays in range.
            int order = (int) v.getTag();
            BabyStage stage = categories.get(order);
            Intent jumpIntent;
            // A positive id opens the typed list and passes the stage code. Any other id opens the
            // section screen without a code.
            if (stage.id > 0) {
                jumpIntent = new Intent(getContext(), TypeActivity.class);
                jumpIntent.putExtra("materiel_id", stage.code);
            } else {
                jumpIntent = new Intent(getContext(), TypeSectionActivity.class);
            }
            // Both screens receive the stage title under "materiel_name".
            jumpIntent.putExtra("materiel_name", getResources().getString(stage.titleResId));
            ApiClient.trackEvent(3, stage.label);
            ApiClient.trackClick(getContext(), 10);
            startActivity(jumpIntent);
        }
    };

    public View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the carousel's current position to index banners, so banners must hold the
            // items in the same order as the pages.
            int index = bannerPager.getCurrentItem();
            if (banners != null && banners.size() > 0) {
                BannerBean bannerBean = banners.get(index);
                if (bannerBean != null) {
                    handleBannerClick(bannerBean);
                    ApiClient.trackEvent(5, bannerBean.getBname());
                }
            }
        }
    };

    /**
     * Routes a promo item by its type: types 0 and 3 open a link, type 1 opens a detail page, type
     * 2 opens a list. Any other type does nothing beyond the click tracking.
     */
    public final void handleBannerClick(BannerBean bannerBean) {
        Intent jumpIntent;
        int bType = bannerBean.getBtype();
        // Tracked before the switch, so the click is counted even when a case returns early or no
        // case matches.
        ApiClient.trackClick(getContext(), bType);
        switch (bType) {
            case 0: // url
                AppUtil.openTaobaoUrl(getContext(), bannerBean.getLinks());
                break;
            case 1: // open detail
                // The embedded item JSON is parsed into a WareBean and serialized again, so
                // DetailActivity gets "data" in the same form that openWareDetail sends.
                String shopsJson = bannerBean.getShops();
                if (TextUtils.isEmpty(shopsJson)) return;
                WareBean ware = JSON.parseObject(shopsJson, WareBean.class);
                if (ware == null) return;
                jumpIntent = new Intent(getContext(), DetailActivity.class);
                jumpIntent.putExtra("data", JSON.toJSONString(ware));
                startActivity(jumpIntent);
                break;
            case 2: // wares query
                jumpIntent = new Intent(getContext(), BannerListActivity.class);
                // For this type the link field holds a numeric section id, which is parsed and
                // passed as "section".
                jumpIntent.putExtra("section", Integer.parseInt(bannerBean.getLinks()));
                jumpIntent.putExtra("title", bannerBean.getBname());
                startActivity(jumpIntent);
                break;
            case 3: // url, skipped when empty
                String link = bannerBean.getLinks();
                if (TextUtils.isEmpty(link)) return;
                AppUtil.openTaobaoUrl(getContext(), link);
                break;
        }
    }

    /**
     * Tells the outer list which row to pin and hands it the tab strip to display while pinned.
     */
    public SingleObredorListener stickyListener = new SingleObredorListener() {

        @Override
        public int getStickyPosition() {
            // Position 4 in headerViews is tabContainer.
            return 4;
        }

        @Override
        public int getStickyHeight() {
            return tabHeight;
        }

        @Override
        public int getStickyWidth() {
            return tabWidth;
        }

        @Override
        public ViewGroup getStickyContainer() {
            return tabContainer;
        }

        @Override
        public View getStickyView() { // 先把TabLayout从原父布局中移除
            try {
                // A View can have only one parent, so the strip is detached from its current host
                // before being handed over. removeAllViews clears that entire parent, which holds
                // only the strip in tabContainer's case.
                if (tabLayout.getParent() != null) {
                    ((ViewGroup) tabLayout.getParent()).removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return tabLayout;
        }

    };

    public final void updateSearchBarText() {
        // "[icon]" is six characters, so the span over 0 to 6 replaces exactly that text with the
        // image and keeps the two spaces before the hint. A hint "abc" gives icon, two spaces,
        // "abc".
        SpannableString spannableString = new SpannableString(
                "[icon]  " + searchHint
        );
        Drawable d = getResources().getDrawable(2131558478);
        // The search icon is density / 3 on a side, the same size as the horizontal title icon.
        d.setBounds(0, 0, density / 3, density / 3);
        CenteredImageSpan span = new CenteredImageSpan(d, 1);
        spannableString.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        searchBar.setText(spannableString);
    }

    public BaseQuickAdapter.OnItemChildClickListener sectionClickListener
            = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes sectionBeans. loadBanners passes that same list to the adapter,
            // so the two stay aligned.
            if (sectionBeans != null && sectionBeans.size() > 0) {
                BannerBean bannerBean = sectionBeans.get(position);
                if (bannerBean != null) {
                    handleBannerClick(bannerBean);
                    ApiClient.trackEvent(7, bannerBean.getBname());
                }
            }
        }
    };

    public BaseQuickAdapter.OnItemChildClickListener wareClickListener
            = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes wareBeans, the list the horizontal adapter was built with.
            if (wareBeans != null && wareBeans.size() > 0) {
                WareBean wareBean = wareBeans.get(position);
                openWareDetail(wareBean);
                ApiClient.trackEvent(8, wareBean.getSid());
            }
        }
    };

    /**
     * Opens the detail screen for a ware, sending its JSON under "data". The click is tracked as
     * type 30 even when wareBean is null.
     */
    public final void openWareDetail(WareBean wareBean) {
        if (wareBean != null) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(wareBean));
            // 2019 is sent both as an extra and as the request code; onActivityResult only passes
            // the result on to super.
            intent.putExtra("reqcode", 2019);
            startActivityForResult(intent, 2019);
        }
        ApiClient.trackClick(getContext(), 30);
    }

    @Override
    public void initScreenSize() {
        // Runs super first, then derives every size below from screenHeight, screenWidth and
        // density. For example, density 160 gives tabHeight 96 and searchBarHeight 112.
        super.initScreenSize();
        statusBarHeight = AppUtil.getStatusBarHeight(getContext());
        headerHeight = density;
        marginHeight = screenHeight / 12;
        tabContainerHeight = density;
        // The tab strip takes 80% of the width, e.g. 864 px at 1080 px.
        tabWidth = (int) (screenWidth * 0.8);
        tabHeight = (int) (tabContainerHeight * 0.6);
        searchBarHeight = (int) (headerHeight * 0.7);
        // The order here matches the view tags 0 to 3: top, middle0, middle1, middle2.
        categories = Arrays.asList(
                BabyStage.fromId(6),
                BabyStage.fromId(7),
                BabyStage.fromId(8),
                BabyStage.fromId(-1)
        );
        // The search hint, the grid items and the ware list requests all start here; their replies
        // fill fields and adapters when they arrive.
        loadSearchHint();
        loadBanners();
        ApiClient.requestWares(14, -1, 0,
                0, 1, 500,
                new HomeWareCallback(this));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "keys" entry reads as "", which makes parseArguments use the default
            // section ids.
            parseArguments(bundle.getString("keys", ""));
        }
    }

    /**
     * Stores the comma-separated section ids under "keys" for parseArguments to read later.
     */
    public static HomeFragment newInstance(String keys) {
        Bundle args = new Bundle();
        args.putString("keys", keys);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void parseArguments(String argument) {
        // Three page titles, matching the three section ids set below.
        titleArray = new String[]{ // 初始化ViewPager标题
                getResources().getString(2131624020),
                getResources().getString(2131624021),
                getResources().getString(2131624022)};
        try {
            if (!TextUtils.isEmpty(argument)) {
                // "12,13,14" gives {12, 13, 14}, and parts after the third are ignored. "12,13" or
                // "a,b,c" throws inside the loop; the exception is caught and the defaults are
                // used instead.
                String[] sections = argument.split(",");
                sectionIds = new int[3];
                for (int i = 0; i < 3; i++) {
                    sectionIds[i] = Integer.parseInt(sections[i]);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an empty argument or any parse failure, so sectionIds always ends up with
        // three values.
        sectionIds = new int[]{1500, 1501, 1502};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // EasyRefreshLayout实现方法
    @Override
    public void onRefresh() {
        // A pull 2000 ms after the last completion gives 2000 < 3000 and is ended at once. A
        // refused pull also resets the timestamp, so pulls less than three seconds apart keep
        // being refused.
        long interval = System.currentTimeMillis() - lastRefreshTime; // 手机停顿三秒以上才允许刷新
        if (interval < 3000) {
            onRefreshComplete();
        } else {
            loadSearchHint(); // search hints
            // Reloads both the top carousel, through the callback, and the section grid, through
            // loadBanners. Only the grid request ends the refresh in the code shown.
            ApiClient.requestBanners(new HomeBannerCallback(HomeFragment.this));
            loadBanners();
            ApiClient.requestWares(14, -1, 0,
                    0, 1, 500, new HomeWareCallback(HomeFragment.this));
            // fragments holds only HomePageFragment instances. The current page reloads with its
            // own section id at the same index.
            HomePageFragment fragment = (HomePageFragment) fragments.get(currentPage); // data bind
            fragment.loadData(sectionIds[currentPage]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar:
                // Opens the search screen and logs event 0 with an empty label.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                ApiClient.trackEvent(0, "");
                break;
            case R.id.earn_guide:
                AppUtil.startWebActivity(getContext(), H5PageActivity.class,
                        "赚钱攻略", AppUtil.getTimestampedString(), true);
                break;
            case R.id.save_guide: // 省钱攻略
                AppUtil.startWebActivity(getContext(), H5PageActivity.class,
                        "省钱攻略", AppUtil.getDecodedString(), true);
                ApiClient.trackEvent(1, "");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so analytics records time spent on this screen.
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
        if (bannerPager != null) {
            // Stops the carousel while the screen is paused; setupBannerPager is where autoplay is
            // started.
            bannerPager.stopAutoPlay();
        }
    }

    /**
     * Creates one ImageView per URL in bannerUrls. Each page opens its banner through
     * bannerClickListener.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return (bannerUrls == null ? 0 : bannerUrls.size());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, bannerHeight));
            if (bannerUrls != null) {
                String imageUrl = bannerUrls.get(position);
                // The check is case-sensitive: "a.gif" loads as an animated GIF through Glide,
                // while "a.GIF" goes through ApiClient.loadImage.
                if (imageUrl.endsWith("gif")) {
                    Context context = getContext();
                    try {
                        RequestOptions options = CoreApplication.imageOptions()
                                .override(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT).centerCrop();
                        // Any exception thrown while starting the GIF load is caught and printed,
                        // and the page is still added.
                        Glide.with(context).asGif().load(imageUrl).apply(options).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageView.setPadding(0, 0, 0, 0);
                } else {
                    ApiClient.loadImage(getContext(), imageUrl, imageView);
                    // Static images get density / 5 of padding on the left and right, e.g. 32 px
                    // at a density of 160; GIFs get none.
                    imageView.setPadding(density / 5, 0, density / 5, 0);
                }
            }
            // The same view is added and returned, which is what lets isViewFromObject match by
            // identity.
            container.addView(imageView);
            imageView.setOnClickListener(bannerClickListener);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Does nothing while bannerUrls is null. Otherwise it attaches a fresh adapter over the
     * current URLs.
     */
    public static void setupBannerPager(HomeFragment fragment) {
        if (fragment.bannerUrls != null) {
            fragment.bannerPager.setAdapter(fragment.new BannerPagerAdapter());
            fragment.bannerPager.setBoundaryCaching(true);
            // With two or more URLs the indicator is linked and autoplay starts. With zero or one,
            // looping is turned off and autoplay stays stopped.
            if (fragment.bannerUrls.size() > 1) {
                fragment.bannerIndicator.setViewPager(fragment.bannerPager);
                fragment.bannerPager.startAutoPlay();
            } else {
                fragment.bannerPager.setBoundaryLooping(false);
                fragment.bannerPager.stopAutoPlay();
            }
        }
    }

}
