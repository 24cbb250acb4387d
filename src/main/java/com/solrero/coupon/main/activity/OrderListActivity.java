/*
 * Shows orders in four swipeable tabs. readScreenSize builds the tab titles and reads the starting
 * tab from the "type" extra. setupViews attaches a pager adapter that creates one
 * OrderListFragment per tab from tabTypes, selects the starting page and links the TabLayout to
 * the pager.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.fragment.OrderListFragment;

import app.support.util.layout.LayoutParamsUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    // Types
    public static int[] tabTypes= {10,0,1,-1};

    /**
     * A page index, not a tabTypes value; it stays 0 when the extra is absent.
     */
    public int initialTab;
    public List<String> tabTitles;

    public ImageView back;

    public TabLayout tab;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        Intent intent=getIntent();
        if(intent!=null&&intent.hasExtra("type")){
            initialTab=intent.getIntExtra("type",0);
        }
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.order_all));
        tabTitles.add(getString(R.string.order_payed));
        tabTitles.add(getString(R.string.order_reward));
        tabTitles.add(getString(R.string.order_unprocessed));
    }

    /**
     * getItem maps a position to its type, so position 1, for example, builds a fragment for type
     * 0.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return OrderListFragment.newInstance(tabTypes[position]);
        }

        @Override
        public int getCount() {
            return (tabTitles==null ? 0 : tabTitles.size());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return (tabTitles==null ? "" : tabTitles.get(position));
        }
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public void setupViews() {
        int padding = iconSize / 3;

        RelativeLayout.LayoutParams backRp = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(backRp);
        back.setPadding(padding, padding, padding, padding);
        // The starting page is set before setupWithViewPager, so the tabs pick up the same
        // selection.
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(initialTab);
        // The listener methods below are empty, so page changes trigger nothing here.
        viewPager.addOnPageChangeListener(this);
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Only the back button is bound to this handler, so any click finishes the screen.
     */
    public void onClick(View view) {
        finish();
    }
}
