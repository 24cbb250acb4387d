/*
 * Renders each GiftBean as a fixed-size card with a banner image loaded by URL, a title and a cost
 * line built from the gift's numeric code, and a gradient exchange button. The card size is
 * computed once in the constructor from the screen width. Text offsets and the button size follow
 * the icon size, which is read on every bind. Taps on the button reach the child-click listener
 * that the adapter's owner registers.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.GiftBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;

import app.support.util.layout.LayoutParamsUtil;

import app.support.AppUtil;

import java.util.List;

public class HongbaoAdapter extends BaseQuickAdapter<GiftBean, RecyclerViewHolder> {

  public int itemWidth;
  public int itemHeight;
  /**
   * The application context is used for image loading and color lookups, so binding needs no
   * Activity.
   */
  public Context context = CoreApplication.appContext;

  public HongbaoAdapter(int layoutResId, @Nullable List<GiftBean> data) {
    super(layoutResId, data);
    // Width is 40% of the screen and height is 4/3 of that; for example, a 1080 px screen gives a
    // card of 432 by 576.
    itemWidth = (int) (CoreApplication.screenWidth * .4);
    itemHeight = (itemWidth * 4 / 3);
  }

  @Override
  public void convert(RecyclerViewHolder holder, GiftBean gift) {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    // One params object sizes both the container and the banner, so the two stay the same size.
    holder.getView(2131231366).setLayoutParams(layoutParams);
    ImageView banner = holder.getView(2131231363);
    banner.setLayoutParams(layoutParams);
    ApiClient.loadImage(context, gift.getRicon(), banner);
    int iconSize = AppUtil.getIconSize(context);
    TextView title = holder.getView(2131231369);
    layoutParams = new RelativeLayout.LayoutParams(-1, -2);
    layoutParams.setMargins(0, iconSize / 3, 0, 0);
    title.setLayoutParams(layoutParams);
    // rcode must be a decimal integer string, or parseInt throws out of convert. The division is
    // integer division, so "550" gives a title of 5 while the cost line shows 550.
    int money = Integer.parseInt(gift.getRcode());
    title.setText(money / 100 + "元红包");
    TextView cost = holder.getView(2131231365);
    String costText = LayoutParamsUtil.concat("兑换需 ", money, " 积分");
    SpannableString style = new SpannableString(costText);
    // The range starts after the three-character lead-in and stops before the two-character
    // suffix, so the point number and the spaces beside it get the 18 dp size and the color.
    style.setSpan(new AbsoluteSizeSpan(18, true), 3, style.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131034298)), 3, style.length() - 2,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    cost.setText(style);
    TextView exchangeButton = holder.getView(2131231364);
    layoutParams = new RelativeLayout.LayoutParams((int) (itemWidth * .7),
        (int) (iconSize * .6));
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    layoutParams.setMargins(0, 0, 0, iconSize / 3);
    exchangeButton.setLayoutParams(layoutParams);
    int startColor = context.getResources().getColor(2131034208);
    int endColor = context.getResources().getColor(2131034186);
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
        new int[]{startColor, endColor});
    drawable.setCornerRadius(iconSize / 2);
    exchangeButton.setBackground(drawable);
    exchangeButton.setText("立即兑换");
    holder.addOnClickListener(2131231364);
  }
}
