/*
 * Binds each WareBean into a browsing-history row. It uses the same thumbnail, badge and title
 * layout as the favorites row, plus a separate enlarged post-coupon price, a struck-through
 * original price, sales, a coupon badge and one button that reports clicks through the adapter's
 * child click listener.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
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

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<WareBean, RecyclerViewHolder> {

    public HistoryAdapter(int layoutResId,@Nullable List<WareBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(RecyclerViewHolder helper, WareBean item) {
        // All binding runs inside this try block, and its catch does nothing; an exception at any
        // step stops binding there, and the fields after it keep the values from the view's
        // previous item.
        try {
            int layoutPosition = helper.getLayoutPosition();
            LinearLayout.LayoutParams aLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Params are rebuilt on every bind, so only the row at layout position 0 gets the
            // 10-pixel top margin, and a recycled view loses it again.
            if(layoutPosition == 0){
                aLayout.topMargin = 10;
            }
            aLayout.bottomMargin = 10;
            View anLayout = helper.getView(R.id.item_history_parent);
            anLayout.setLayoutParams(aLayout);
            anLayout.setPadding(20,10,20,10);
            // The thumbnail is twice the icon size, e.g. 180 pixels for an icon size of 90,
            // centered vertically with a 15-pixel gap before the text.
            int tsize = AppUtil.getIconSize(CoreApplication.appContext) *2;
            LinearLayout.LayoutParams aLayoutImg = new LinearLayout.LayoutParams(tsize, tsize);
            aLayoutImg.gravity = Gravity.CENTER_VERTICAL;
            aLayoutImg.setMargins(0, 0, 15, 0);
            ImageView imgView = helper.getView(R.id.item_history_img);
            imgView.setLayoutParams(aLayoutImg);
            ApiClient.loadImage(CoreApplication.appContext, item.getSicon(), imgView);
            String itemTitle = "[icon] " + item.getSname();
            SpannableString spannableString = new SpannableString(itemTitle);
            Drawable d = CoreApplication.appContext.getResources().getDrawable(item.getMtype() == 0?R.drawable.taobao:R.drawable.tianmao);
            d.setBounds(0, 0, 40, 40);
            CenteredImageSpan span = new CenteredImageSpan(d,1);
            spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.item_history_details, spannableString);
            // Despite its name, this holds the price after the coupon from priceAfterCoupon, and
            // the post-coupon label is used even when the item has no coupon.
            float coupon = ApiClient.priceAfterCoupon(item.getSprice(), item.getCoupon());
            String priceText = "券后价 " + ApiClient.formatPrice(coupon);
            SpannableString spannableString2 = new SpannableString(priceText);
            AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(17, true);
            // The label is four characters, including its trailing space, so starting the 17dp
            // span at index 3 enlarges the space and the figure.
            spannableString2.setSpan(ss2, 3, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_history_newprice, spannableString2);
            String oldPriceText = "原价:"+ApiClient.formatPrice(item.getSyprice());
            TextView oldPrice = helper.getView(R.id.item_history_oldprice);
            // Strikethrough is added to the paint flags already set.
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setText(oldPriceText);
            helper.setText(R.id.item_history_sales, "月销"+item.getSales()+"件");
            if(item.getCoupon() <=0){
                helper.getView(R.id.item_history_coupon).setVisibility(View.INVISIBLE);
            }else{
                helper.getView(R.id.item_history_coupon).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_history_coupon_price, ApiClient.formatPrice(item.getCoupon())+"元");
            }
            // The button carries the delete-record text but keeps the item_history_share id, so
            // its clicks are reported under that id.
            helper.setText(R.id.item_history_share, "删除记录");
            helper.addOnClickListener(R.id.item_history_share);
        }catch (Exception e){

        }

    }
}
