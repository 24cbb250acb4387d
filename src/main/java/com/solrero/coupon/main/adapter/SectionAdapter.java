/*
 * Binds each BannerBean into a clickable section row of fixed height that shows the item's image.
 */
package com.solrero.coupon.main.adapter;

import app.api.ApiClient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import app.support.AppUtil;

import java.io.Serializable;
import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<BannerBean, RecyclerViewHolder> implements Serializable {

    public int itemHeight;
    public Context context;

    public SectionAdapter(int layoutResId, @Nullable List<BannerBean> data) {
        super(layoutResId, data);
        context = CoreApplication.appContext;
        int iconSize = AppUtil.getIconSize(context);
        // The row height is computed once as 1.7 times the icon size and truncated, for example
        // 170 for an icon size of 100, and every row uses it.
        itemHeight = (int) (iconSize * 1.7);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final BannerBean item) {
        //背景
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        View view = helper.getView(R.id.rel_section_content);
        view.setLayoutParams(layoutParams);
        // Clicks on this view are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.rel_section_content);
        ImageView imageBg = helper.getView(R.id.iv_section_img);
        ApiClient.loadImage(context, item.getBicon(), imageBg);

    }
}
