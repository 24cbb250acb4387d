/*
 * Shows each URL string as an image the full screen width, with a wrapped height, loaded by Glide
 * and scaled with fitCenter.
 */
package com.solrero.coupon.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, RecyclerViewHolder> implements Serializable {

    /**
     * Copied once from CoreApplication.screenWidth in the constructor.
     */
    public int screenWidth;

    public ImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.screenWidth = CoreApplication.screenWidth;
    }

    @Override
    public void convert(RecyclerViewHolder helper, String item) {
        RelativeLayout.LayoutParams aLayout = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imgView = helper.getView(R.id.item_miaobanner_img);
        imgView.setLayoutParams(aLayout);
        // The width is fixed to screenWidth and the height wraps, so the shown height follows the
        // loaded bitmap as fitCenter scales it.
        RequestOptions options = CoreApplication.imageOptions().override(-2,-2).fitCenter();
        Glide.with(CoreApplication.appContext).asBitmap().load(item).apply(options).into(imgView);
    }
}
