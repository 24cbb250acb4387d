/*
 * Binds each WareBean into a two-column grid card: it sets the card's margins by column parity and
 * makes the image full width and half the screen width tall. It builds a title that starts with a
 * platform badge and a price line whose label is drawn smaller than the amount. When the coupon is
 * positive, the post-coupon price is the headline and the current price is struck through below
 * it. Without a coupon, the current price is the headline and the original price is struck
 * through. A tip row appears only when auto-update is enabled and fcode is positive.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import java.io.Serializable;
import java.util.List;

public class AnimationAdapter extends BaseQuickAdapter<WareBean, RecyclerViewHolder> implements Serializable {

    /**
     * Copied once from CoreApplication.screenWidth in the constructor, so a later change to that
     * static value does not reach this adapter.
     */
    public int screenWidth;

    public AnimationAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
        screenWidth = CoreApplication.screenWidth;
    }

    @Override
    public void convert(RecyclerViewHolder helper, WareBean item) {
        // The badge is a third of the icon size; e.g. an icon size of 90 gives a 30-pixel square
        // badge.
        int tsize = AppUtil.getIconSize(CoreApplication.appContext) /3;
        int layoutPosition = helper.getLayoutPosition();
        // The adapter position including header views, so the left/right parity stays correct
        // when headers are added.
        int position = getHeaderLayoutCount() + layoutPosition;
        LinearLayout.LayoutParams aLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //给左右的会宽赋值
        if (position % 2 == 0) {
            aLayout.leftMargin = 16;
            aLayout.rightMargin = 8;
        } else {
            aLayout.leftMargin = 8;
            aLayout.rightMargin = 16;
        }
        aLayout.topMargin = 16;
        helper.setLayoutParams(R.id.item_animation_parent, aLayout);
        helper.addOnClickListener(R.id.item_animation_parent);
        helper.setBackgroundCorner(R.id.item_animation_parent, 15);
        // The image height is half the screen width, so each image in a two-column row is close to
        // square; e.g. a 1080-pixel screen gives 540.
        int width = screenWidth / 2;
        ImageView imgView = helper.getView(R.id.item_animation_img);
        LinearLayout.LayoutParams aLayoutImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        imgView.setLayoutParams(aLayoutImg);
        ApiClient.loadCornerImage(CoreApplication.appContext, item.getSicon(),true,true,false,false, imgView);
        // The badge span covers indices 0 to 6, which is exactly the "[icon]" prefix, and the
        // space after it separates the badge from the name, so changing the prefix length means
        // changing the span end.
        String itemTitle = "[icon] " + item.getSname();
        SpannableString spannableString = new SpannableString(itemTitle);
        Drawable d = CoreApplication.appContext.getResources().getDrawable(item.getMtype() == 0?R.drawable.taobao:R.drawable.tianmao);
        d.setBounds(0, 0, tsize, tsize);
        CenteredImageSpan span = new CenteredImageSpan(d,1);
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_animation_details, spannableString);
        String price;
        // Both price labels are four characters, including the space and the currency sign, which
        // is why the 10dp span below covers indices 0 to 4 and leaves only the amount at full
        // size.
        if (item.getCoupon() > 0) {
            float submit = ApiClient.priceAfterCoupon(item.getSprice(), item.getCoupon());
            price = "券后 ￥"+ApiClient.formatPrice(submit);
        } else {
            price = "现价 ￥"+ApiClient.formatPrice(item.getSprice());
        }
        SpannableString sspp = new SpannableString(price);
        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(10, true);
        sspp.setSpan(ss2, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.item_animation_price, sspp);
        // A coupon of zero or less hides the coupon badge with INVISIBLE, which keeps its layout
        // space, so the card layout does not shift between items with and without a coupon.
        if(item.getCoupon() <=0){
            helper.getView(R.id.item_animation_coupont).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.item_animation_coupont).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_animation_coupont_price, ApiClient.formatPrice(item.getCoupon())+"元");
        }
        //价格显示
        String prices;
        // With a coupon the headline is already the post-coupon price, so this line shows the
        // current price; otherwise it falls back to the original price syprice.
        if(item.getCoupon() > 0){
            prices = "现价:"+ApiClient.formatPrice(item.getSprice());
        }else{
            prices = "原价:"+ApiClient.formatPrice(item.getSyprice());
        }
        helper.setText(R.id.item_animation_oldprice, prices);
        TextView oldPrice = helper.getView(R.id.item_animation_oldprice);
        // setFlags replaces every paint flag with strikethrough plus anti-aliasing rather than
        // adding to the flags already set.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.item_animation_sales,"月销"+item.getSales()+"件");

        // Recycled holders need both branches to set visibility, so a row once hidden shows again
        // after rebinding.
        if(AppUtil.isAutoUpdateEnabled() && item.getFcode() > 0){
            String newPrice  = "￥"+AppUtil.formatPrice(item.getFcode());
            helper.getView(R.id.item_animation_benefit).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_animation_benefit,mContext.getResources().getString(R.string.update_tip,newPrice));
            GradientDrawable startShape = new GradientDrawable();
            startShape.setCornerRadius(8);
            startShape.setColor(mContext.getResources().getColor(R.color.blueStart));
            startShape.setAlpha(30);
            helper.getView(R.id.item_animation_benefit).setBackground(startShape);
        }else{
            helper.getView(R.id.item_animation_benefit).setVisibility(View.GONE);
        }

    }
}
