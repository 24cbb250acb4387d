/*
 * Connects TypeSectionActivity's title views, scroll view, tab strip and pager to views found by
 * id under the given root. Only the back view gets a click listener, which forwards to the
 * activity's onClick. unbind nulls all seven fields and detaches that listener, and a second call
 * throws.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.indicator.MagicIndicator;
import com.solrero.coupon.R;

public class TypeSectionActivity_ViewBinding implements Unbinder {
  public TypeSectionActivity target;

  /**
   * Kept only so unbind can detach the back-button listener.
   */
  public View viewBack;

  @UiThread
  public TypeSectionActivity_ViewBinding(final TypeSectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, so the layout must contain all
    // these ids.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.app_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_nav_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.app_nav_back, "field 'mBack'", TextView.class);
    viewBack = view;
    // Rapid repeat taps are suppressed before finish is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.app_nav_img, "field 'mTitleImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.app_nav_text, "field 'mTitleText'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.app_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.category_pager_tab_stip, "field 'mIndicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSectionActivity target = this.target;
    // Released bindings are detected by the null target, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

	target.mTitleLayout = null;
	target.mBack = null;
	target.mTitleImg = null;
	target.mTitleText = null;
	target.mScrollView = null;
	target.mIndicator = null;
	target.mPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
