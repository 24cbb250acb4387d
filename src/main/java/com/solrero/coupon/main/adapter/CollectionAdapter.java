/*
 * Binds each WareBean into a full-width favorites row with a fixed-size thumbnail, a title led by
 * a badge, one combined price line, sales, a coupon badge, and share and remove buttons. The price
 * line is a single SpannableStringBuilder: a colored, partly enlarged post-coupon figure followed
 * by a struck-through secondary price. Rows are spaced by 10-pixel bottom margins, and only the
 * row at layout position 0 also gets a top margin.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<WareBean, RecyclerViewHolder> {

    public CollectionAdapter(int layoutResId,@Nullable List<WareBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(RecyclerViewHolder helper, WareBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Fresh params are created on every bind, so a recycled view that was once the first row
        // loses its top margin again.
        LinearLayout.LayoutParams aLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(layoutPosition == 0){
            aLayout.topMargin = 10;
        }
        aLayout.bottomMargin = 10;
        View anLayout = helper.getView(R.id.item_collection_parent);
        anLayout.setLayoutParams(aLayout);
        anLayout.setPadding(20,10,20,10);
        // The thumbnail side is twice the icon size; e.g. an icon size of 90 gives a 180-pixel
        // square.
        int tsize = AppUtil.getIconSize(CoreApplication.appContext) *2;
        LinearLayout.LayoutParams aLayoutImg = new LinearLayout.LayoutParams(tsize, tsize);
        aLayoutImg.gravity = Gravity.CENTER_VERTICAL;
        aLayoutImg.setMargins(0, 0, 15, 0);
        ImageView imgView = helper.getView(R.id.item_collection_img);
        imgView.setLayoutParams(aLayoutImg);
        ApiClient.loadImage(CoreApplication.appContext, item.getSicon(), imgView);
        String itemTitle = "[icon] " + item.getSname();
        SpannableString spannableString = new SpannableString(itemTitle);
        Drawable d = CoreApplication.appContext.getResources().getDrawable(item.getMtype() == 0?R.drawable.taobao:R.drawable.tianmao);
        // The badge bounds here are a fixed 40 pixels, not scaled from the icon size as in the
        // grid adapter.
        d.setBounds(0, 0, 40, 40);
        CenteredImageSpan span = new CenteredImageSpan(d,1);
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.item_collection_details, spannableString);
        int priceColor = CoreApplication.appContext.getResources().getColor(R.color.priceColor);
        float coupon = item.getCoupon();
        // The figure always comes from priceAfterCoupon; only the label changes, depending on
        // whether coupon is positive.
        float submit = ApiClient.priceAfterCoupon(item.getSprice(), coupon);
        // Both labels are four characters, and two trailing spaces separate the figure from the
        // secondary price; e.g. a three-character figure gives 4 + 3 + 2 = 9 characters, so the
        // strikethrough below starts at index 9.
        String priceText = (coupon <= 0 ?" 现价 ":"券后价 ")+ApiClient.formatPrice(submit) + "  ";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(priceText);
        // The color span ends at the builder length at this moment and is end-exclusive, so the
        // secondary price appended later is not colored.
        builder.setSpan(new ForegroundColorSpan(priceColor), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(17, true);
        // Span from index 3 onward enlarges the price figure; it assumes priceText has at least
        // three characters, which both variants do.
        builder.setSpan(ss2, 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String price;
        if(coupon > 0){
            price = "现价:￥"+ApiClient.formatPrice(item.getSprice());
        }else{
            price = "原价:￥"+ApiClient.formatPrice(item.getSyprice());
        }
        builder.append(price);
        StrikethroughSpan ss = new StrikethroughSpan();
        // Strikethrough covers only the appended secondary price, starting right after priceText.
        builder.setSpan(ss, priceText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.item_collection_oldprice, builder);
        helper.setText(R.id.item_collection_sales, "月销"+item.getSales()+"件");
        // Both paths set visibility, so a recycled row hidden once is made visible again here.
        if(item.getCoupon() <=0){
            helper.getView(R.id.item_collection_coupon).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.item_collection_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_collection_coupon_price, ApiClient.formatPrice(item.getCoupon())+"元");
        }
        //分享
        helper.setText(R.id.item_collection_share, "分享");
        // Share and remove clicks are reported by view id through the adapter's child click
        // listener, so the screen must register that listener to act on them.
        helper.addOnClickListener(R.id.item_collection_share);
        helper.setText(R.id.item_collection_del, "取消收藏");
        helper.addOnClickListener(R.id.item_collection_del);
    }
}
