/*
 * Builds the category screen: a gradient header holding a search-hint bar and a tab indicator,
 * above a ViewPager with one AssortFragment per category. Categories come from the "assort" JSON
 * argument or, when that is missing or empty, from ApiClient.requestAssorts with a
 * TypeAssortCallback bound to this fragment. refreshAssorts copies them into assortList, which
 * both the pager adapter and the navigator adapter read. initScreenSize must run before initViews
 * and initLists, since it computes the heights they use. Selecting a page recolors the header from
 * two parallel color tables, and tapping the search bar opens SearchActivity.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.solrero.core.bean.AssortBean;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.bean.SmallAssortBean;
import com.solrero.core.view.indicator.MagicIndicator;
import com.solrero.core.view.indicator.view.SimplePagerTitleView;
import com.solrero.coupon.main.activity.SearchActivity;

import app.support.util.layout.LayoutParamsUtil;
import app.support.AppUtil;
import app.core.base.widget.indicator.CommonNavigator;
import app.core.base.widget.indicator.IndicatorPageChangeListener;
import app.core.base.widget.indicator.abs.CommonNavigatorAdapter;
import app.core.base.widget.indicator.abs.IPagerIndicator;
import app.core.base.widget.indicator.abs.IPagerTitleView;
import app.core.base.widget.indicator.line.LineIndicator;
import app.support.core.widget.span.CenteredImageSpan;
import app.coupon.fragment.callback.TypeAssortCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener,TabLayout.OnTabSelectedListener {

    /**
     * Paired with endColors by index, 12 entries each. onPageSelected takes the pair at the page
     * position and falls back to the first pair past the end; initViews also starts with the first
     * pair.
     */
    public static int[] startColors = {2131034154, 2131034156, 2131034157, 2131034162, 2131034158, 2131034155,
            2131034158, 2131034161, 2131034163, 2131034157, 2131034164, 2131034162};
    public static int[] endColors = {2131034142, 2131034144, 2131034145, 2131034150, 2131034146, 2131034143,
            2131034146, 2131034149, 2131034151, 2131034145, 2131034152, 2131034150};

    public FrameLayout headerLayout;
    public View placeHolder;
    public TextView mTitle;

    public ScrollView mScrollView;
    public MagicIndicator mIndicator;
    public ViewPager mViewPager;

    /**
     * Computed in initScreenSize; it sizes both the scroll view and the search bar.
     */
    public int headerHeight;
    public int placeHolderHeight;
    public AssortPagerAdapter pagerAdapter;
    /**
     * Backing list for both adapters; refreshAssorts clears and refills it in place, so the
     * adapters keep the same reference.
     */
    public List<AssortBean> assortList = new ArrayList<>();
    /**
     * Parsed from the argument; it stays null when the categories are fetched instead.
     */
    public List<AssortBean> assorts;

    public static TypeFragment newInstance(String assortJsonString){
        TypeFragment fragment = new TypeFragment();
        Bundle params = new Bundle();
        params.putString("assort",assortJsonString);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427417;
    }

    @Override
    public void initLists() {
        // The params class has to match the scroll view's parent, which is a LinearLayout.
        mScrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,headerHeight));

        pagerAdapter = new AssortPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator; this fragment is added after it
        // as a second listener that handles the header color.
        mViewPager.addOnPageChangeListener(new IndicatorPageChangeListener(mIndicator));
        // Picks up categories that refreshAssorts already copied in initScreenSize, before this
        // adapter existed.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initScreenSize() {
        super.initScreenSize();
        Bundle bundle = getArguments();
        if(bundle!=null){
            // A missing or empty string leaves assorts null, so the categories are requested
            // below.
            String assortJson = bundle.getString("assort","");
            if(!TextUtils.isEmpty(assortJson)){
                assorts = JSON.parseArray(assortJson,AssortBean.class);
            }
        }
        // A non-empty list from the argument is used at once; otherwise the request is made.
        if(assorts!=null && assorts.size() > 0){
            refreshAssorts();
        }else{
            ApiClient.requestAssorts(new TypeAssortCallback(this));
        }

        // Based on the inherited density value: for example, density 305 gives a header of 213.
        headerHeight = (int)(density * 0.7);
        // The status-bar height, which placeHolder takes as its own height in initViews.
        placeHolderHeight = AppUtil.getStatusBarHeight(getContext());
    }

    @Override
    public void initViews() {
        int[] colors = new int[]{getResources().getColor(startColors[0]),
                getResources().getColor(endColors[0])};
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,colors);
        headerLayout.setBackground(gradientDrawable);
        placeHolder.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,placeHolderHeight));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,headerHeight);
        // Integer division: with density 305, density/10 is 30, so the side margins are 60 and the
        // top and bottom margins are 30.
        layoutParams.setMargins(density/10*2,density/10,density/10*2,density/10);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitle.setLayoutParams(layoutParams);
        GradientDrawable drawable = new GradientDrawable();
        // The radius equals density, which is more than half of headerHeight (0.7 × density), so
        // the bar's ends are fully rounded.
        drawable.setCornerRadius(density);
        drawable.setColor(Color.WHITE);
        mTitle.setBackground(drawable);

        Context ctx = getContext();
        // The hint is read from the app's private preferences named after the package; a fixed
        // hint is used when the stored value is unset or empty.
        SharedPreferences sp = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String hotWord = "";
        if (sp != null) {
            hotWord = sp.getString("searchbar_hint", "");
        }
        if (TextUtils.isEmpty(hotWord)) {
            hotWord = "复制宝贝标题,先领券再购物";
        }
        // Two leading spaces: the icon span below covers the first one, over [0,1), and the second
        // separates the icon from the text.
        hotWord = LayoutParamsUtil.concat("  ", hotWord);
        SpannableString spannableString = new SpannableString(hotWord);
        Drawable searchBarDrawable = getResources().getDrawable(2131558478);
        // Square icon with a side of density/3, for example 101 when density is 305.
        searchBarDrawable.setBounds(0, 0, density / 3, density / 3);
        CenteredImageSpan span = new CenteredImageSpan(searchBarDrawable, 1);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTitle.setText(spannableString);
    }

    @Override
    public void onResumeHook() {
        ApiClient.setStatusBarMode(getActivity(), true);
    }

    /**
     * May run before initLists; the null check then skips the notify, and initLists notifies
     * instead. assorts must be non-null here.
     */
    public void refreshAssorts() {
        assortList.clear();
        for(AssortBean assort:assorts)  assortList.add(assort);
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return assortList.size();
        }
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            // Unselected titles are white with alpha 0x90; the selected title is opaque white.
            titleView.setNormalColor(Color.parseColor("#90ffffff"));
            titleView.setSelectedColor(Color.WHITE);
            // Each title shows its category's value, and the captured index makes a tap select
            // that page.
            titleView.setText(assortList.get(index).getValue());
            titleView.setTextSize(14);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(index);
                }
            });
            titleView.setBackgroundColor(Color.TRANSPARENT);
            return titleView;
        }
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LineIndicator indicator = new LineIndicator(context);
            indicator.setMode(1);
            indicator.setColors(Color.WHITE);
            return indicator;
        }
    };

    /**
     * Wired to the search bar's click by TypeFragment_ViewBinding.
     */
    public void onClick() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float v, int offsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        int startColorId,endColorId;
        // Example: position 3 uses startColors[3] and endColors[3], while position 12 or higher
        // uses the first pair.
        if(position >= startColors.length){
            startColorId = startColors[0];
            endColorId = endColors[0];
        }else{
            startColorId = startColors[position];
            endColorId = endColors[position];
        }
        int[] colors = new int[]{getResources().getColor(startColorId),
                getResources().getColor(endColorId)};
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,colors);
        headerLayout.setBackground(gradientDrawable);
    }
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    public class AssortPagerAdapter extends FragmentPagerAdapter {

        public AssortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the child FragmentManager holds no fragment
         * for the position, so later changes to a category do not rebuild a page that already
         * exists.
         */
        @Override
        public Fragment getItem(int position) {
            int key = assortList.get(position).getKey();
            String banner_link=assortList.get(position).getBanner();
            BannerBean banner=assortList.get(position).getBdata();
            List<SmallAssortBean> children = assortList.get(position).getChildren();
            // Built from the category's key, banner link, banner data and sub-categories.
            return new AssortFragment(key,banner_link,banner,children);
        }

        @Override
        public int getCount() {
            return assortList == null ? 0 : assortList.size();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
