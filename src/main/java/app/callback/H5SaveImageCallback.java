/*
 * Glide target that receives a loaded Bitmap and saves it through H5PageActivity.saveBitmapFrom
 * under the fileName given at construction. Any exception from saving is printed and reported with
 * a "save failed" toast instead of leaving Glide's callback.
 */
package app.callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrero.coupon.main.activity.H5PageActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.support.AppUtil;

public class H5SaveImageCallback extends SimpleTarget<Bitmap> {

    private final H5PageActivity activity;
    private final String fileName;

    /**
     * fileName is kept exactly as given; nothing here checks it.
     */
    public H5SaveImageCallback(H5PageActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The target only takes Bitmap loads (asBitmap), so the resource is always a Bitmap; it is
        // null-checked all the same.
        if (resource != null) {
            try {
                H5PageActivity.saveBitmapFrom(activity, resource, fileName);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtil.showToast("保存失败");
            }
        }
    }
}
