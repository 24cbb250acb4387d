/*
 * Binds each WareBean into a single-column row whose margins, image, price tag and coupon tag all
 * scale from iconSize, which is read once at construction. The row shows a square image, the
 * title, a buyer count, a platform price tag when sprice is positive, a coupon tag and a price
 * line whose figure is bold and 18dp. An update tip appears only when auto-update is enabled and
 * fcode is positive. Row clicks are reported through the adapter's child click listener on the
 * parent view.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Single-column product list; sizes are derived from the icon size.
 */
public class LinearAdapter extends BaseQuickAdapter<WareBean, RecyclerViewHolder> implements Serializable {
    public int iconSize;
    public LinearAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
        iconSize = AppUtil.getIconSize(CoreApplication.appContext);
    }

    @Override
    public void convert(RecyclerViewHolder helper, WareBean item) {
        LinearLayout.LayoutParams aLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        aLayout.topMargin = 0;
        aLayout.bottomMargin = 10;
        // The side margins are a fifth of iconSize; e.g. 90 gives 18 pixels on each side, with 10
        // below and none above.
        aLayout.leftMargin = iconSize/5;
        aLayout.rightMargin = iconSize/5;
        helper.setLayoutParams(R.id.item_linear_parent, aLayout);
        helper.addOnClickListener(R.id.item_linear_parent);
        //图片大小
        int isize = (int) (iconSize * 2.5);

        //图片
        ImageView imgView = helper.getView(R.id.item_linear_img);
        // The image is isize square, e.g. 225 pixels for an icon size of 90, with 10-pixel top and
        // bottom margins.
        RelativeLayout.LayoutParams aLayoutImg = new RelativeLayout.LayoutParams(isize , isize);
        aLayoutImg.setMargins(0, 10, 0, 10);
        imgView.setLayoutParams(aLayoutImg);
        ApiClient.loadImage(CoreApplication.appContext, item.getSicon(), imgView);
        //标题
        helper.setText(R.id.item_linear_title, item.getSname());
        helper.setText(R.id.item_linear_sales, item.getSales()+"人付款");
        // The platform price tag is set only for positive prices; otherwise its text is cleared so
        // a recycled view shows no other ware's price.
        if(item.getSprice() > 0){
            String prePrice = item.getMtype() == 0?"淘宝价:":"天猫价:";
            String prices = prePrice+ApiClient.formatPrice(item.getSprice())+"元";
            TextView pjiecheng = helper.getView(R.id.item_linear_pingjiecheng);
            pjiecheng.setText(prices);
            pjiecheng.setPadding(10,0,10,0);
            // The tag height is half of iconSize, e.g. 45 pixels for 90, and its width wraps the
            // text plus 10-pixel side padding.
            RelativeLayout.LayoutParams pingjLinear = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, iconSize/2);
            pjiecheng.setLayoutParams(pingjLinear);
        }else{
            // Only the text is cleared; the padding and layout params set by an earlier bind of
            // this view stay in place.
            helper.setText(R.id.item_linear_pingjiecheng, "");
        }
        //券
        TextView coupon = helper.getView(R.id.item_linear_coupon);
        coupon.setText(ApiClient.formatPrice(item.getCoupon())+"元券");
        // The coupon tag is three times as wide as it is tall, with a height of 0.4 times
        // iconSize; e.g. 90 gives a 108 by 36 pixel tag pinned to the parent's right edge with a
        // 20-pixel margin.
        int cWidth = (int)(iconSize * 0.4);
        RelativeLayout.LayoutParams aLayoutCoupon = new RelativeLayout.LayoutParams(cWidth*3, cWidth);
        aLayoutCoupon.setMargins(0, 0, 20, 0);
        aLayoutCoupon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        coupon.setLayoutParams(aLayoutCoupon);
        //价格
        float subProce = ApiClient.priceAfterCoupon(item.getSprice(), item.getCoupon());
        // The label is four characters, so both spans start at index 4 and cover only the figure;
        // e.g. a four-character figure spans indices 4 to 8.
        String prices = "到手价:" + ApiClient.formatPrice(subProce);
        SpannableString sspp = new SpannableString(prices);
        AbsoluteSizeSpan ss3 = new AbsoluteSizeSpan(18, true);
        sspp.setSpan(ss3, 4, sspp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan ss = new StyleSpan(android.graphics.Typeface.BOLD);
        sspp.setSpan(ss, 4, sspp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_linear_price, sspp);
        //码价格
        if(AppUtil.isAutoUpdateEnabled() && item.getFcode() > 0) {
            String newPrice = AppUtil.formatPrice(item.getFcode());
            helper.getView(R.id.item_linear_update).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_linear_update,mContext.getResources().getString(R.string.update_tip,"￥"+newPrice));
            GradientDrawable startShape = new GradientDrawable();
            startShape.setCornerRadius(10);
            // Because no alpha is set, this tip background is opaque colorYellow2 with a 10-pixel
            // radius.
            startShape.setColor(mContext.getResources().getColor(R.color.colorYellow2));
            helper.getView(R.id.item_linear_update).setBackground(startShape);
        }else{
            // Setting GONE whenever the tip is not shown collapses the row again on a recycled
            // view that showed a tip before.
            helper.getView(R.id.item_linear_update).setVisibility(View.GONE);
        }
    }
}
