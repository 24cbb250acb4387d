/*
 * Rounds all four corners of a bitmap by one radius in pixels. Equality, the hash and the disk
 * cache key are all derived from the class id and the radius, so Glide's memory and disk caches
 * reuse a result only for the same radius.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image by the given radius (pixels).
 */
public class RoundedTransformation extends BitmapTransformation {
    private static final String ID = "app.image.RoundedTransformation";
    /**
     * Encoded once, so each cache-key update avoids encoding the id again.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;

    public RoundedTransformation(Context context, float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounds the bitmap at the size Glide hands in; outWidth and outHeight are not used.
        return TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius);
    }

    @Override
    public boolean equals(Object o) {
        // An exact float comparison; 8f and 8.0001f count as different transformations.
        return o instanceof RoundedTransformation && ((RoundedTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so keys for different radii differ even
        // when the id matches.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
