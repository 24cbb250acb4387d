/*
 * Binds each SmallAssortBean into a selectable category cell. The cell shows a round icon, looked
 * up in the SubCategory table by this adapter's assortType and the item's key, plus a label.
 * Selection drives both the icon's ring colour and the label colour. Both are set on every bind,
 * so an unselected cell clears a previous selection.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.SmallAssortBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.catalog.SubCategory;
import app.support.AppUtil;

import java.io.Serializable;
import java.util.List;

public class SmallAssortAdapter extends BaseQuickAdapter<SmallAssortBean, RecyclerViewHolder> implements Serializable {

    public int assortType;
    public Context context;
    public int iconSize;

    public SmallAssortAdapter(int layoutResId, int assortType, @Nullable List<SmallAssortBean> data) {
        super(layoutResId, data);
        this.assortType = assortType;
        context = CoreApplication.appContext;
        iconSize = AppUtil.getIconSize(context);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final SmallAssortBean bean) {
        //布局点击事件
        helper.addOnClickListener(R.id.rel_assort_content);
        //图标
        int logoSize = (int) (iconSize * 0.9);
        ImageView ivImage = helper.getView(R.id.iv_image);
        LinearLayout.LayoutParams accountLogoLayoutParam = new LinearLayout.LayoutParams(logoSize, logoSize);
        accountLogoLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        accountLogoLayoutParam.setMargins(10, 10, 10, 10);
        ivImage.setLayoutParams(accountLogoLayoutParam);

        String iconUrl = "";
        // This is a linear search over every SubCategory. The first entry that matches both the
        // category id and the sub-category id wins; with no match, the URL stays empty.
        for (SubCategory subCategory : SubCategory.values()) {
            if (subCategory.categoryId == assortType && subCategory.subCategoryId == bean.getKey()) {
                iconUrl = subCategory.iconUrl;
                break;
            }
        }
        // The view's tag holds the URL last requested for it, so a recycled or rebound cell that
        // already shows this URL skips the reload.
        if (ivImage.getTag() == null || !ivImage.getTag().toString().equals(iconUrl)) {
            ApiClient.loadSizedImage(context, logoSize, iconUrl, ivImage);
            ivImage.setTag(iconUrl);
        }

        int strokeColor;
        if (bean.isSelected()) {
            strokeColor = R.color.colorSelectedStroke;
        } else {
            strokeColor = R.color.colorTransparent;
        }
        //背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(3, context.getResources().getColor(strokeColor));
        // A radius equal to the full side of a logoSize square rounds it into a circle. The
        // 3-pixel stroke is the selection ring, and it is transparent when the cell is unselected.
        gradientDrawable.setCornerRadius(logoSize);
        gradientDrawable.setColor(context.getResources().getColor(R.color.colorTransparent));
        ivImage.setBackground(gradientDrawable);

        //介绍
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setText(bean.getValue());
        //改变颜色
        int colorRes;
        if (bean.isSelected()) {
            colorRes = R.color.colorPrimary;
        } else {
            colorRes = R.color.defaultDialogButton;
        }
        tvValue.setTextColor(context.getResources().getColor(colorRes));
    }

}
