package app.callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrero.coupon.main.activity.H5PageActivity;

import d.b.a.u.j.f_2;
import d.b.a.u.k.b_2;
import app.support.AppUtil;

/**
 * Image-load target that saves the delivered bitmap under fileName for the H5 page.
 */
public class H5SaveImageCallback extends f_2 {

    private final H5PageActivity activity;
    private final String fileName;

    public H5SaveImageCallback(H5PageActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b_2 transition) {
        // The cast fails for any resource that is not a Bitmap; only Bitmap loads should be routed
        // here.
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            // A failed save is reported by toast and does not end the page.
            try {
                H5PageActivity.saveBitmapFrom(activity, bitmap, fileName);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtil.showToast("保存失败");
            }
        }
    }
}
