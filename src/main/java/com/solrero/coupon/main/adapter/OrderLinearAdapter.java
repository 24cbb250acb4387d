/*
 * Binds each OrderBean into an order card: it sizes and loads the icon and shows the title, order
 * number and amount. It then maps the order's dstatus to a label, a colour and two optional keys,
 * which drive the status badge, the score badge and the credit-date line. The status switch must
 * run before any of those views are styled, because all three read the values it sets. Badge sizes
 * are derived from AppUtil.getIconSize, so they scale with the icon.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.OrderBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.util.layout.LayoutParamsUtil;
import app.support.AppUtil;

import java.util.List;

public class OrderLinearAdapter extends BaseQuickAdapter<OrderBean, RecyclerViewHolder> {

    public Context context;

    public OrderLinearAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
        context = CoreApplication.appContext;
    }

    @Override
    public void convert(RecyclerViewHolder helper, final OrderBean item) {
        //背景
        int position = helper.getLayoutPosition();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first card gets a top margin, and every card gets a bottom margin, which keeps
        // a single 10-pixel gap between cards.
        if (position == 0) {
            layoutParams.topMargin = 10;
        }
        layoutParams.bottomMargin = 10;
        View bgView = helper.getView(R.id.rel_order_content);
        bgView.setLayoutParams(layoutParams);
        bgView.setPadding(20, 20, 20, 20);
        //图标
        int defaultSize = AppUtil.getIconSize(context);
        // With an icon size of 100, the order icon is 150 square, the status badge below is 150 by
        // 50 and the score badge is 300 by 50.
        int orderIconSize = (int) (defaultSize * 1.5);
        LinearLayout.LayoutParams accountLogoLayoutParam = new LinearLayout.LayoutParams(orderIconSize, orderIconSize);
        accountLogoLayoutParam.gravity = Gravity.CENTER_VERTICAL;
        ImageView accountLogo = helper.getView(R.id.iv_order_img);
        accountLogo.setLayoutParams(accountLogoLayoutParam);
        ApiClient.loadImage(CoreApplication.appContext, item.getSicon(), accountLogo);
        //标题
        helper.setText(R.id.ctv_title, item.getSname());
        //订单号
        String oid = item.getOid();
        // Both an empty id and the literal text "null" show a dash placeholder instead of the id.
        helper.setText(R.id.ctv_order_number, "订单编号:" + (TextUtils.isEmpty(oid) || oid.equals("null") ? "  - -  " : oid));
        //成交金额
        helper.setText(R.id.ctv_price, "成交金额:" + item.getFmoney());
        //状态
        String status = "";
        String otherKey = "";
        String deliverKey = "";
        int colorRes = 0;
        // Only -1, 0 and 1 set a label and a colour; any other value leaves the label empty and
        // colorRes at 0. For -1 both keys stay empty, which later blanks the score text and the
        // credit-date line.
        switch (item.getDstatus()) {
            case -1:
                status = "订单失效";
                colorRes = R.color.orderDualFy;
                break;
            case 0:
                status = "即将到账";
                colorRes = R.color.orderDualDj;
                otherKey = "预计到账";
                deliverKey = "预计到账时间";
                break;
            case 1:
                status = "已到账";
                colorRes = R.color.orderDualYd;
                otherKey = "已到账";
                deliverKey = "到账时间";
                break;
        }

        TextView ctv_status = helper.getView(R.id.ctv_status);
        ctv_status.setText(status);

        GradientDrawable statusBgDrawable = new GradientDrawable();
        statusBgDrawable.setCornerRadius(15f);
        statusBgDrawable.setColor(context.getResources().getColor(colorRes));
        ctv_status.setBackground(statusBgDrawable);
        RelativeLayout.LayoutParams relativeLayoutCard = new RelativeLayout.LayoutParams(orderIconSize, defaultSize / 2);
        relativeLayoutCard.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayoutCard.setMargins(0, 10, 0, 10);
        ctv_status.setLayoutParams(relativeLayoutCard);
        //积分
        TextView ctv_other = helper.getView(R.id.ctv_other);
        // An empty key comes from the -1 status, so no score text is shown for it.
        if (TextUtils.isEmpty(otherKey)) {
            ctv_other.setText("");
        } else {
            // The score text is followed by scode and "积分", and both the text and its outline use
            // the same status colour as the status badge.
            StringBuilder otherSp = LayoutParamsUtil.newBuilder(otherKey, ":");
            otherSp.append(item.getScode()).append("积分");
            ctv_other.setText(otherSp.toString());
            ctv_other.setTextColor(context.getResources().getColor(colorRes));

            GradientDrawable otherBgDrawable = new GradientDrawable();
            otherBgDrawable.setCornerRadius(15f);
            otherBgDrawable.setStroke(2, context.getResources().getColor(colorRes));
            ctv_other.setBackground(otherBgDrawable);
            RelativeLayout.LayoutParams relativeLayoutImage = new RelativeLayout.LayoutParams(orderIconSize * 2, defaultSize / 2);
            relativeLayoutImage.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayoutImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayoutImage.setMargins(0, 10, 0, 10);
            ctv_other.setLayoutParams(relativeLayoutImage);
        }

        //日期
        StringBuilder timeKeySp = LayoutParamsUtil.newBuilder("创建时间:");
        String timeKey = timeKeySp.append(item.getCtime()).toString();

        helper.setText(R.id.ctv_payment_date, timeKey);
        //入账日期
        if (!TextUtils.isEmpty(deliverKey)) {
            helper.setText(R.id.ctv_deliver_date, deliverKey + ":" + item.getJtime());

        } else {
            // Expired orders have no credit date; cleared so a recycled row shows none.
            helper.setText(R.id.ctv_deliver_date, "");
        }
    }
}
