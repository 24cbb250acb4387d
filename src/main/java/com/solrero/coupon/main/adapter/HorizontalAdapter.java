/*
 * Binds each WareBean into a fixed-width, bordered card for a horizontal list. Each card holds a
 * square Glide image at the card width, the title, the post-coupon price, a yellow-outlined coupon
 * tag and an optional update tip. Exceptions thrown while setting up the Glide request are caught
 * and printed, and binding then goes on.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.support.AppUtil;

import java.io.Serializable;
import java.util.List;

public class HorizontalAdapter extends BaseQuickAdapter<WareBean, RecyclerViewHolder> implements Serializable {

    public Context appContext;
    public int itemWidth;

    public HorizontalAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
        appContext = CoreApplication.appContext;
        // The card width is computed once; e.g. an icon size of 90 gives (int) 225.0 = 225 pixels,
        // which is also the image's override size.
        itemWidth = (int) (AppUtil.getIconSize(appContext) * 2.5);
    }

    @Override
    public void convert(RecyclerViewHolder helper, WareBean item) {
        int layoutPosition = helper.getLayoutPosition();
        int position = getHeaderLayoutCount() + layoutPosition;
        // This adds the footer count, the header count and the layout position, and the 20-pixel
        // left margin below is set only when the sum is positive; e.g. with no headers or footers
        // the first card gets none, but one header makes it 1.
        int positionWithFooters = getFooterLayoutCount() + position;
        helper.addOnClickListener(R.id.item_horizontal_parent);
        LinearLayout.LayoutParams aLayout = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        //给左边距赋值
        if (positionWithFooters > 0) {
            aLayout.leftMargin = 20;
        }
        helper.getView(R.id.item_horizontal_parent).setLayoutParams(aLayout);
        // A new stroke-only drawable on each bind draws a 1-pixel border in the divider color with
        // no fill.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(1, appContext.getResources().getColor(R.color.colorDividerDark3));
        helper.getView(R.id.item_horizontal_parent).setBackground(shape);
        ImageView imgView = helper.getView(R.id.item_horizontal_img);
        try {
            // override makes Glide decode at itemWidth square, and centerCrop fills that square;
            // the base options come from CoreApplication.imageOptions().
            RequestOptions options = CoreApplication.imageOptions().override(itemWidth, itemWidth).centerCrop();
            Glide.with(appContext)
                    .asBitmap()
                    .load(item.getSicon())
                    .apply(options)
                    .into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //标题
        helper.setText(R.id.item_horizontal_title, item.getSname());
        float submit = ApiClient.priceAfterCoupon(item.getSprice(), item.getCoupon());
        helper.setText(R.id.item_horizontal_benefit, "￥"+ApiClient.formatPrice(submit));
        //券
        TextView coupon = helper.getView(R.id.item_horizontal_coupon);
        // The coupon tag gets its text and outline for every item, with no visibility branch.
        coupon.setText(ApiClient.formatPrice(item.getCoupon())+"元券");
        GradientDrawable startShape = new GradientDrawable();
        startShape.setCornerRadius(8);
        startShape.setStroke(1, appContext.getResources().getColor(R.color.colorYellow));
        coupon.setBackground(startShape);

        //码价格
        TextView codePrice = helper.getView(R.id.item_horizontal_code);
        // Both branches set visibility, so a recycled card hidden once shows again.
        if(AppUtil.isAutoUpdateEnabled() && item.getFcode() > 0){
            String newPrice  = AppUtil.formatPrice(item.getFcode());
            codePrice.setVisibility(View.VISIBLE);
            codePrice.setText(appContext.getResources().getString(R.string.update_tip,"￥"+newPrice));
            GradientDrawable codeShape = new GradientDrawable();
            codeShape.setCornerRadius(8);
            codeShape.setColor(appContext.getResources().getColor(R.color.blueStart));
            codeShape.setAlpha(30);
            codePrice.setBackground(codeShape);
        }else{
            helper.getView(R.id.item_horizontal_code).setVisibility(View.GONE);
        }
    }


}
