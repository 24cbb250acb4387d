/*
 * Binds each SchoolBean into a banner row: a full-width image loaded from the item's resource id,
 * with a fixed aspect ratio and rounded corners, plus its title.
 */
package com.solrero.coupon.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.SchoolBean;
import com.solrero.core.view.recycler.RecyclerViewHolder;
import com.solrero.coupon.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.image.RoundedTransformation;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean, RecyclerViewHolder> {

    public Context context;

    public SchoolAdapter(int layoutResId, @Nullable List<SchoolBean> data) {
        super(layoutResId, data);
        context = CoreApplication.appContext;
    }

    @Override
    public void convert(RecyclerViewHolder helper, final SchoolBean item) {
        //图片
        int width = CoreApplication.screenWidth;
        // The height is two sevenths of the screen width using integer division; a 1080-pixel
        // width gives 2160 / 7 = 308.
        int height = width * 2 / 7;
        ImageView iv_img = helper.getView(R.id.iv_school_img);
        // Images are decoded at exactly width by height, center-cropped to fill that area, then
        // rounded with a radius of 15. Memory caching is skipped, while the disk cache keeps all
        // versions.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new RoundedTransformation(context, 15.0F));
        // The id is wrapped as an Integer, which Glide loads as an Android resource id rather than
        // as a URL.
        Glide.with(context).asBitmap().load(Integer.valueOf(item.getResid()))
                .apply(options)
                .into(iv_img);
        helper.setText(R.id.tv_school_title, item.getLtitle());

    }
}
