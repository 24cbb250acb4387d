/*
 * Binds each SearchBean into a product card. The card has margins that alternate by position, an
 * image half the screen width tall, a title prefixed with a shop-type logo, prices whose labels
 * depend on whether a coupon exists, sales, the shop and an optional score badge. The coupon
 * amount decides three things together: which price is shown large, whether the coupon tag is
 * visible and which price is struck through. Each branch sets its views in both cases, so a
 * recycled card never keeps the previous item's state.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.graphics.Paint;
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
import com.solrero.core.bean.wxy.SearchBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.util.layout.LayoutParamsUtil;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import java.io.Serializable;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, RecyclerViewHolder> implements Serializable {


    public SearchAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final SearchBean item) {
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
        helper.setLayoutParams(R.id.cl_content, layoutParams);
        helper.setBackgroundCorner(R.id.cl_content, 15f);
        helper.addOnClickListener(R.id.cl_content);
        //图片
        int iconSize = CoreApplication.screenWidth / 2;
        LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize);
        ImageView img = helper.getView(R.id.iv_search_img);
        img.setLayoutParams(imageLayoutParam);

        String whiteUrl = item.getWhite_image();
        // An empty white-background image URL falls back to the main picture URL.
        if (TextUtils.isEmpty(whiteUrl)) {
            whiteUrl = item.getPict_url();
        }
        ApiClient.loadProductImage(CoreApplication.appContext, whiteUrl, true, true, false, false, img);
        //标题
        StringBuilder iconKey = LayoutParamsUtil.newBuilder("[icon] ");
        String iconString = iconKey.append(item.getTitle()).toString();
        SpannableString img_text = new SpannableString(iconString);
        //添加tbLogo
        int resId = item.getUser_type() == 0 ? R.drawable.icon_tb_logo : R.drawable.icon_tm_logo;
        Drawable placeholder = CoreApplication.appContext.getResources().getDrawable(resId);
        placeholder.setBounds(0, 0, tbLogo, tbLogo);
        // "[icon] " is seven characters, and substring(0, 6) gives a span over the six characters
        // "[icon]". The image span draws the logo there, while the space keeps a gap before the
        // title.
        img_text.setSpan(new CenteredImageSpan(placeholder, 1), 0, iconString.substring(0, 6).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    // 占位符
        helper.setText(R.id.tv_search_title, img_text);

        String priceText;
        // With a coupon, the large price is computed from zk_final_price and the coupon; without
        // one, it is zk_final_price itself.
        if (item.getCoupon() > 0) {
            float afterCoupons = ApiClient.priceAfterCoupon(item.getZk_final_price(), item.getCoupon());
            StringBuilder priceKey = LayoutParamsUtil.newBuilder("券后 ￥");
            priceText = priceKey.append(ApiClient.formatPrice(afterCoupons)).toString();
        } else {
            StringBuilder priceKey = LayoutParamsUtil.newBuilder("现价 ￥");
            priceText = priceKey.append(ApiClient.formatPrice(item.getZk_final_price())).toString();
        }
        Spannable span = new SpannableString(priceText);
        // Both prefixes, "券后 ￥" and "现价 ￥", are four characters long, so indices 0 to 4 shrink
        // exactly the label to 10sp and leave the number at its normal size.
        span.setSpan(new AbsoluteSizeSpan(10, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_coupons_price, span);
        //优惠券
        if (item.getCoupon() <= 0) {
            helper.getView(R.id.rl_coupons).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.rl_coupons).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupons, ApiClient.formatPrice(item.getCoupon()) + "元");
        }
        //原价
        StringBuilder priceKey;
        float originPrice;
        // With a coupon, the struck-through line shows zk_final_price, the price before the
        // coupon. Without one, it shows reserve_price, because zk_final_price is already the large
        // price.
        if (item.getCoupon() > 0) {
            priceKey = LayoutParamsUtil.newBuilder("现价:");
            originPrice = item.getZk_final_price();
        } else {
            priceKey = LayoutParamsUtil.newBuilder("原价:");
            originPrice = item.getReserve_price();
        }
        helper.setText(R.id.tv_origin_price, priceKey.append(ApiClient.formatPrice(originPrice)).toString());
        TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
        // setFlags replaces every paint flag, so anti-aliasing has to be set again alongside the
        // strike-through.
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //销量
        helper.setText(R.id.tv_sales, "月销售" + item.getVolume() + "件");
        //店铺
        String shopKey = item.getShop_title();
        // The shop text falls back from the shop title to provcity, then to the fixed text
        // "店铺:--".
        if (TextUtils.isEmpty(shopKey)) {
            shopKey = item.getProvcity();
            if (TextUtils.isEmpty(shopKey)) {
                shopKey = "店铺:--";
            }
        }
        TextView shopPosition = helper.getView(R.id.tv_shop_position);
        shopPosition.setText(shopKey);

        //积分
        boolean isOpenScore = AppUtil.isAutoUpdateEnabled();
        // The badge shows only when AppUtil.isAutoUpdateEnabled is true and fcode is positive;
        // otherwise GONE removes its space entirely.
        if (isOpenScore && item.getFcode() > 0) {
            String countKey = AppUtil.formatPrice(item.getFcode());
            String redKey = mContext.getResources().getString(R.string.str_get_red, LayoutParamsUtil.concat("￥", countKey));
            helper.setText(R.id.tv_get_red, redKey);
            GradientDrawable ctvFree = new GradientDrawable();
            ctvFree.setCornerRadius(8f);
            ctvFree.setColor(mContext.getResources().getColor(R.color.colorHalfRed));
            ctvFree.setAlpha(30);
            helper.getView(R.id.tv_get_red).setBackground(ctvFree);
            helper.getView(R.id.tv_get_red).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_get_red).setVisibility(View.GONE);
        }
    }
}
