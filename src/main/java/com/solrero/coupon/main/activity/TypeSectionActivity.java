/*
 * Shows a title bar and a tab strip above a pager with one MaterielFragment for each of six
 * BabyStage entries, in a fixed order. The types list feeds both the tab titles in
 * indicatorAdapter and the pages in TypePagerAdapter, so tab index and page index always refer to
 * the same stage. Tapping a tab moves the pager, and IndicatorPageChangeListener moves the strip
 * when pages are swiped. It reuses TypeActivity's layout but shows the scroll view and pager
 * instead of the refresh list, and the page title comes from the "materiel_name" intent extra.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrero.core.view.indicator.MagicIndicator;
import com.solrero.core.view.indicator.view.SimplePagerTitleView;
import com.solrero.coupon.R;
import com.solrero.coupon.main.fragment.MaterielFragment;

import app.catalog.BabyStage;
import lib.core.base.view.IconSpan;
import app.core.base.widget.indicator.CommonNavigator;
import app.core.base.widget.indicator.IndicatorPageChangeListener;
import app.core.base.widget.indicator.abs.CommonNavigatorAdapter;
import app.core.base.widget.indicator.abs.IPagerIndicator;
import app.core.base.widget.indicator.abs.IPagerTitleView;
import app.core.base.widget.indicator.line.LineIndicator;
import app.support.util.layout.LayoutParamsUtil;

import java.util.Arrays;
import java.util.List;

public class TypeSectionActivity extends BaseActivity {
    public String materielName;

    /**
     * One colour used for the status bar, the title bar and the indicator background; unlike
     * TypeActivity, it is never changed by the intent.
     */
    public int themeColor = R.color.type_section_theme;

    @BindView(R.id.app_title_layout)
    public LinearLayout mTitleLayout;

    @BindView(R.id.app_nav_back)
    public TextView mBack;

    @BindView(R.id.app_nav_img)
    public ImageView mTitleImg;

    @BindView(R.id.app_nav_text)
    public TextView mTitleText;

    @BindView(R.id.app_scroll_view)
    public ScrollView mScrollView;

    @BindView(R.id.category_pager_tab_stip)
    public MagicIndicator mIndicator;

    @BindView(R.id.main_pager)
    public ViewPager mPager;

    /**
     * Ids 0 to 5 in order; the list index is both the tab position and the pager position, so
     * reordering it moves tabs and pages together.
     */
    public List<BabyStage> types = Arrays.asList(
            BabyStage.fromId(0),
            BabyStage.fromId(1),
            BabyStage.fromId(2),
            BabyStage.fromId(3),
            BabyStage.fromId(4),
            BabyStage.fromId(5)
    );

    /**
     * Its methods call getResources only when the navigator asks for views, after the activity
     * exists, even though the field is initialised at construction.
     */
    public CommonNavigatorAdapter indicatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.type_tab_normal));
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            // Each tab shows the string resource that its stage carries in titleResId.
            simplePagerTitleView.setText(getResources().getString(types.get(index).titleResId));
            simplePagerTitleView.setTextSize(12);
            // Tapping a tab switches the pager; IndicatorPageChangeListener keeps the strip in sync when
            // pages are swiped.
            simplePagerTitleView.setOnClickListener(view -> mPager.setCurrentItem(index));
            simplePagerTitleView.setBackgroundColor(Color.TRANSPARENT);
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LineIndicator indicator = new LineIndicator(context);
            indicator.setMode(LineIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(Color.WHITE);
            return indicator;
        }
    };

    /**
     * Bound only to the back view, so any click that reaches here closes the activity.
     */
    @OnClick({R.id.app_nav_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {
    }

    /**
     * Unlike TypeActivity, no data is requested here.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
    }

    @Override
    public void setupViews() {
        setupTitleBar();

        // Both views come from the shared activity_type layout and are made visible here.
        mScrollView.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
        // Pages are created on demand by TypePagerAdapter from the same types list as the tabs.
        mPager.setAdapter(new TypePagerAdapter(getSupportFragmentManager()));


        mIndicator.setBackgroundColor(getResources().getColor(themeColor));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(indicatorAdapter);
        mIndicator.setNavigator(navigator);
        // Without this listener, swiping the pager would not update the highlighted tab.
        mPager.addOnPageChangeListener(new IndicatorPageChangeListener(mIndicator));
    }

    @Override
    public void setupStatusBar() {
        if(getIntent() != null) {
            this.materielName = getIntent().getStringExtra("materiel_name");
        }

        ApiClient.setStatusBarMode(this, true);
        ApiClient.setStatusBarColor(this, getResources().getColor(themeColor));
    }

    /**
     * Same title-bar geometry as TypeActivity.setupTitleBar, but always in the fixed section
     * colour.
     */
    public void setupTitleBar() {
        mTitleLayout.setBackgroundColor(getResources().getColor(themeColor));

        int iconSize = super.iconSize / 3;
        final SpannableString iconSpan = new SpannableString("[icon]");
        Drawable actionIcon = getResources().getDrawable(R.mipmap.ic_nav_back);
        actionIcon.setBounds(0, 0, iconSize, iconSize);
        iconSpan.setSpan(new IconSpan(actionIcon), 0, iconSpan.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBack.setText(iconSpan);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.BLACK);
        gd.setAlpha(100);
        gd.setCornerRadii(new float[]{0, 0,
                iconSize, iconSize,
                iconSize, iconSize,
                0, 0});
        mBack.setBackground(gd);
        mBack.setPadding((int) (iconSize * 1.1), iconSize / 4, iconSize / 2, iconSize / 4);

        RelativeLayout.LayoutParams params = LayoutParamsUtil.create(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, super.iconSize / 2, 0, super.iconSize / 2);
        mTitleImg.setLayoutParams(params);

        mTitleText.setText(materielName);
    }

    /**
     * As a FragmentPagerAdapter, it calls getItem only when no fragment exists yet for a position;
     * existing fragments are reused from the FragmentManager.
     */
    public class TypePagerAdapter extends FragmentPagerAdapter {
        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (types == null)
                return 0;

            return types.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only the code of its stage.
            return MaterielFragment.newInstance(types.get(position).code);
        }
    }
}
