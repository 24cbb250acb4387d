/*
 * Binds each TblmMaterielBean into a product card in the same steps as the search card. Those
 * steps are alternating margins, an image half the screen width tall, a logo-prefixed title, a
 * coupon-dependent price and tag, the shop name, sales and an optional score badge. Unlike that
 * card, the price arrives as a string and is parsed, and without a coupon it is shown as the raw
 * string. Each visibility is set in both branches, so recycled cards reset.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.TblmMaterielBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.util.layout.LayoutParamsUtil;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import java.io.Serializable;
import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TblmMaterielBean, RecyclerViewHolder> implements Serializable {

    public TypeAdapter(int layoutResId, @Nullable List<TblmMaterielBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final TblmMaterielBean item) {
        int userImageSize = AppUtil.getIconSize(CoreApplication.appContext);
        int tbLogo = userImageSize / 3;
        //背景
        int position = helper.getLayoutPosition() + getHeaderLayoutCount();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position % 2 == 0) {
            layoutParams.leftMargin = 16;
            layoutParams.rightMargin = 8;
        } else {
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 16;
        }
        layoutParams.topMargin = 16;
        helper.setLayoutParams(R.id.cl_type_content, layoutParams);
        helper.setBackgroundCorner(R.id.cl_type_content, 15f);
        helper.addOnClickListener(R.id.cl_type_content);
        //图片
        int iconSize = CoreApplication.screenWidth / 2;
        LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize);
        ImageView img = helper.getView(R.id.iv_type_img);
        img.setLayoutParams(imageLayoutParam);

        ApiClient.loadProductImage(CoreApplication.appContext, item.getPictUrl(), true, true, false, false, img);
        //标题
        StringBuilder iconKey = LayoutParamsUtil.newBuilder("[icon] ");
        String iconString = iconKey.append(item.getTitle()).toString();
        SpannableString img_text = new SpannableString(iconString);
        //添加tbLogo
        int resId = item.getUserType() == 0 ? R.drawable.icon_tb_logo : R.drawable.icon_tm_logo;
        Drawable placeholder = CoreApplication.appContext.getResources().getDrawable(resId);
        placeholder.setBounds(0, 0, tbLogo, tbLogo);
        // The span covers the six characters "[icon]" of the seven-character prefix, drawing the
        // logo there while the space separates it from the title.
        img_text.setSpan(new CenteredImageSpan(placeholder, 1), 0, iconString.substring(0, 6).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    // 占位符
        helper.setText(R.id.tv_type_title, img_text);

        // zkFinalPrice is a string that must parse as a float; a non-numeric or null value throws
        // here, before anything below is set.
        float price = Float.parseFloat(item.getZkFinalPrice());
        String afterPrice;
        // With a coupon, the after-coupon price is formatted; without one, the raw zkFinalPrice
        // string is shown exactly as received.
        if (item.getCouponAmount() > 0.0f) {
            float afterCoupon = ApiClient.priceAfterCoupon(price, item.getCouponAmount());
            StringBuilder priceKey = LayoutParamsUtil.newBuilder("券后 ￥");
            afterPrice = priceKey.append(ApiClient.formatPrice(afterCoupon)).toString();
        } else {
            StringBuilder priceKey = LayoutParamsUtil.newBuilder("现价 ￥");
            afterPrice = priceKey.append(item.getZkFinalPrice()).toString();
        }
        Spannable span = new SpannableString(afterPrice);
        // Both prefixes are four characters long, so the span from 0 to 4 shrinks only the label
        // to 10sp.
        span.setSpan(new AbsoluteSizeSpan(10, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_type_coupons_price, span);
        //优惠券
        if (item.getCouponAmount() <= 0.0f) {
            helper.getView(R.id.rl_type_coupons).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.rl_type_coupons).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type_coupons, ApiClient.formatPrice(item.getCouponAmount()) + "元");
        }
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        tvShopName.setText(item.getShopTitle());
        // The shop name is limited to one line about six ems wide and ends with an ellipsis when
        // it is longer.
        tvShopName.setMaxLines(1);
        tvShopName.setMaxEms(6);
        tvShopName.setEllipsize(TextUtils.TruncateAt.END);
        //销量
        helper.setText(R.id.tv_type_sales, "月销" + item.getVolume() + "件");
        //积分
        boolean isOpenScore = AppUtil.isAutoUpdateEnabled();
        // The badge appears only when AppUtil.isAutoUpdateEnabled is true and fcode is positive;
        // otherwise GONE removes its space.
        if (isOpenScore && item.getFcode() > 0) {
            String countKey = AppUtil.formatPrice(item.getFcode());
            String redKey = mContext.getResources().getString(R.string.str_get_red, LayoutParamsUtil.concat("￥", countKey));
            helper.setText(R.id.tv_type_get_red, redKey);
            GradientDrawable ctvFree = new GradientDrawable();
            ctvFree.setCornerRadius(8f);
            ctvFree.setColor(mContext.getResources().getColor(R.color.colorHalfRed));
            ctvFree.setAlpha(30);
            helper.getView(R.id.tv_type_get_red).setBackground(ctvFree);
            helper.getView(R.id.tv_type_get_red).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_type_get_red).setVisibility(View.GONE);
        }
    }
}
