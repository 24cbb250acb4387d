/*
 * Binds each GuessLikeBean into a similar-item row: a thumbnail 2.3 times the icon size, a title
 * led by a platform badge, a post-coupon price, a labeled list price, the sales volume and a
 * fixed-size coupon tag. When zk_final_price is zero or less, the list price falls back to
 * reserve_price, and that same value feeds the post-coupon calculation. An update tip row is shown
 * only when auto-update is enabled and fcode is positive.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.GuessLikeBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import java.io.Serializable;
import java.util.List;

public class DetailSameAdapter extends BaseQuickAdapter<GuessLikeBean, RecyclerViewHolder> implements Serializable {

    /**
     * Taken from CoreApplication.appContext at construction and used for images, drawables and
     * resources in place of the holder's context.
     */
    public Context appContext;
    public int iconSize;

    public DetailSameAdapter(int layoutResId, @Nullable List<GuessLikeBean> data) {
        super(layoutResId, data);
        appContext = CoreApplication.appContext;
        // All sizes below scale from the icon size.
        iconSize = AppUtil.getIconSize(appContext);
    }

    @Override
    public void convert(RecyclerViewHolder helper, GuessLikeBean item) {
        helper.addOnClickListener(R.id.item_same_parent);
        ImageView imgView = helper.getView(R.id.item_same_img);
        // The side is cast to int after scaling; e.g. an icon size of 90 gives (int) 207.0 = 207
        // pixels, with a 10-pixel margin on each side.
        LinearLayout.LayoutParams aLayoutImg = new LinearLayout.LayoutParams((int) (iconSize * 2.3), (int) (iconSize * 2.3));
        aLayoutImg.setMargins(10, 10, 10, 10);
        imgView.setLayoutParams(aLayoutImg);
        ApiClient.loadImage(appContext, item.getPict_url(), imgView);
        // There are two leading spaces: the badge span over indices 0 to 1 covers the first, and
        // the second separates the badge from the title.
        String itemTitle = "  " + item.getTitle();
        SpannableString spannableString = new SpannableString(itemTitle);
        Drawable d = appContext.getResources().getDrawable(item.getUser_type() == 0?R.drawable.taobao:R.drawable.tianmao);
        d.setBounds(0, 0, iconSize/3, iconSize/3);
        CenteredImageSpan span = new CenteredImageSpan(d,1);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_same_details, spannableString);
        float coupon = item.getCoupon_amount();
        float price = item.getZk_final_price();
        float yprice = item.getReserve_price();
        //现价
        if(price <= 0) price = yprice;
        // Price after coupon, from the reserve price when the final price is zero.
        float submit = ApiClient.priceAfterCoupon(price, coupon);
        helper.setText(R.id.item_same_coupon_size, "￥"+ApiClient.formatPrice(submit));
        String prePrice = item.getUser_type() == 0?"淘宝价:":"天猫价:";
        // The raw float is concatenated here rather than passed through formatPrice, so it prints
        // in Java's default float form; e.g. 20f prints as 20.0.
        helper.setText(R.id.item_same_price, prePrice + price +"元");
        helper.setText(R.id.item_same_sales,  "已售 "+item.getVolume());
        TextView textView = helper.getView(R.id.item_same_coupon);
        // The coupon tag is iconSize wide and a third of that tall, centered vertically in its
        // RelativeLayout parent; e.g. an icon size of 90 gives 90 by 30 pixels.
        RelativeLayout.LayoutParams aLayoutImg1 = new RelativeLayout.LayoutParams(iconSize, iconSize/3);
        aLayoutImg1.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(aLayoutImg1);
        textView.setText(ApiClient.formatPrice(item.getCoupon_amount())+"元券");

        // Both branches set visibility, so a recycled row hidden once shows again.
        if(AppUtil.isAutoUpdateEnabled() && item.getFcode() > 0){
            String newPrice  = "￥"+AppUtil.formatPrice(item.getFcode());
            helper.getView(R.id.item_same_update).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_same_update,appContext.getResources().getString(R.string.update_tip,newPrice));
            GradientDrawable startShape = new GradientDrawable();
            startShape.setCornerRadius(8);
            startShape.setColor(appContext.getResources().getColor(R.color.blueStart));
            startShape.setAlpha(30);
            helper.getView(R.id.item_same_update).setBackground(startShape);
        }else{
            helper.getView(R.id.item_same_update).setVisibility(View.GONE);
        }

    }
}
