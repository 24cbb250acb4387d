/*
 * Binds each MessageBean into a list row: it sizes and loads the row's square icon, sets the
 * title, builds a two-part price line, shows or hides a dot based on the item's state and shows
 * the first ten characters of the date. The icon size is read once in the constructor and reused
 * for every bound row. Everything else is recomputed in convert on each bind, so a recycled row
 * never keeps values from its previous item.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, RecyclerViewHolder> {

    public int iconSize;

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
        // The icon size sizes the square image in every row.
        iconSize = AppUtil.getIconSize(CoreApplication.appContext);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final MessageBean item) {
        //整个根布局
        int position = helper.getLayoutPosition();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first row gets a top margin, while every row gets the same bottom margin, so
        // the gap between two rows is 10 and not doubled.
        if (position == 0) {
            layoutParams.topMargin = 10;
        }
        layoutParams.bottomMargin = 10;
        helper.setLayoutParams(R.id.rel_content, layoutParams);
        helper.addOnClickListener(R.id.rel_content);
        //图片
        RelativeLayout.LayoutParams propLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        propLayoutParams.setMargins(0, 0, 5, 0);
        ImageView imageView = helper.getView(R.id.iv_img);
        imageView.setLayoutParams(propLayoutParams);
        ApiClient.loadImage(CoreApplication.appContext, item.getSicon(), imageView);
        //标题
        helper.setText(R.id.tv_title, item.getSname());
        //价格
        int priceTextColor = CoreApplication.appContext.getResources().getColor(R.color.colorPrimary);
        // "券后价:" is four characters, so the price starts at index 4; for a price string "9.90" the
        // size span below covers indices 4 to 8.
        String price = ApiClient.formatPrice(ApiClient.priceAfterCoupon(item.getSprice(), item.getCoupon()));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("券后价:");
        builder.append(price);
        builder.append("元");
        // This span is applied before the original price is appended and has an exclusive end, so
        // the colour covers only the after-coupon part and not the " 原价:..." text added later.
        builder.setSpan(new ForegroundColorSpan(priceTextColor), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(17, true), 4, 4 + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(" 原价:" + ApiClient.formatPrice(item.getSyprice()) + "元");
        helper.setText(R.id.tv_content, builder);
        //红点
        TextView textView = helper.getView(R.id.tv_state);
        // A state of 0 shows the dot; any other value hides it with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (item.getState() == 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(100);
            gradientDrawable.setColor(CoreApplication.appContext.getResources().getColor(R.color.colorPrimary));
            textView.setBackground(gradientDrawable);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        //更新时间
        helper.setText(R.id.tv_time, item.getDate().substring(0, 10));
    }
}
