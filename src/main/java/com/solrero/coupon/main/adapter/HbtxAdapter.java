/*
 * Fills each list row from one ExchargeBean: a background colour that alternates by position, a
 * fixed height from AppUtil.getIconSize, the record's time, amount, status label and qcode, and a
 * pill-shaped grey copy button sized from that same height whose taps go to the adapter's
 * child-click listener.
 */
package com.solrero.coupon.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.ExchargeBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;

import java.util.List;

public class HbtxAdapter extends BaseQuickAdapter<ExchargeBean, RecyclerViewHolder> {

    public Context context = CoreApplication.appContext;

    public HbtxAdapter(int layoutResId, @Nullable List<ExchargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, ExchargeBean exchargeBean) {

        int size = AppUtil.getIconSize(CoreApplication.appContext);

        int backColor;
        // Even layout positions get list_color_single and odd ones get list_color_double, so
        // position 0 uses single and position 3 uses double.
        if (viewHolder.getLayoutPosition() % 2 == 0) {
            backColor = R.color.list_color_single;
        } else {
            backColor = R.color.list_color_double;
        }
        // backColor holds a colour resource id, not a colour value, so it has to be resolved
        // through the resources here.
        viewHolder.getView(R.id.layout_hbtx).setBackgroundColor(context.getResources().getColor(backColor));
        viewHolder
                .getView(R.id.layout_hbtx)
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));

        viewHolder.setText(R.id.hb_add_time, exchargeBean.getCtime());
        viewHolder.setText(R.id.hb_money, exchargeBean.getDmoney());

        int status = exchargeBean.getDstatus();
        String statusText;
        switch (status) {
            case 1:
                statusText = "已打款";
                break;
            case 0:
                statusText = "审核中";
                break;
            case -1:
                statusText = "未通过";
                break;
            // Any other status gives empty text, which also clears a label left over on a recycled
            // row.
            default:
                statusText = "";
                break;
        }
        viewHolder.setText(R.id.hb_status, statusText);
        viewHolder.setText(R.id.hb_qcode, exchargeBean.getQcode());
        TextView copyBtn = viewHolder.getView(R.id.hb_copy);
        copyBtn.setText("复制");
        // The button is size wide and 40% of size tall, so size 100 gives 100 by 40, with raw
        // 10-pixel margins on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, (int) (size * 0.4));
        layoutParams.setMargins(10, 0, 10, 0);
        copyBtn.setLayoutParams(layoutParams);
        GradientDrawable gd = new GradientDrawable();
        // Half of size is more than half the button's height (50 against 20 for size 100), so both
        // short ends come out fully rounded.
        int radius = size / 2;
        gd.setCornerRadius(radius);
        gd.setColor( Color.LTGRAY);
        copyBtn.setBackground(gd);
        // This only registers hb_copy for child clicks; the copying itself is left to the listener
        // set on the adapter.
        viewHolder.addOnClickListener(R.id.hb_copy);
    }
}
