/*
 * Drives the share-poster flow end to end in Robolectric. The detail screen of ware 5 opens its
 * share sheet, and the WeChat button starts ShareBaobeiActivity, which is built from the recorded
 * intent. The test decodes the poster's QR bitmap with ZXing and expects the ware's crslink. It
 * checks the button, price and indicator. It waits for the pager's first picture, then presses the
 * button layout and waits for the poster file to appear in the public Pictures directory and for
 * the loading dialog to close.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.ShareBaobeiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class PosterTest extends AppTestCase {

    /**
     * Copies every ARGB pixel row by row (stride w) into one array for ZXing to binarize; decode
     * throws when no QR code is found, which fails the test.
     */
    static String decode(Bitmap qr) throws Exception {
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    static void touch(android.view.View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both event times are now and the position is (1,1); a DOWN followed by an UP from the
        // caller makes one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void posterShowsTheQrCodeOfTheWareLinkAndSavesItToTheAlbum() throws Exception {
        DetailActivity detail = DetailTest.open(5); // a Taobao ware
        DetailTest.shareSheet(detail).findViewById(R.id.share_btn_wechat).performClick();
        ShareBaobeiActivity poster = Robolectric.buildActivity(ShareBaobeiActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(detail.ware.getCrslink(), decode(poster.qrBitmap));
        assertEquals("保存到相册", poster.shareBtn.getText().toString());
        assertEquals("淘宝价39.0", poster.sprice.getText().toString());
        assertTrue(poster.indicator.isShown());
        waitFor("the ware's picture", () -> poster.loopViewPager.getChildCount() > 0
                && ((ImageView) poster.loopViewPager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // Sent as raw touch events rather than performClick, so an OnTouchListener on the layout
        // sees the press as well as any click handler.
        touch(poster.btnLayout, MotionEvent.ACTION_DOWN);
        touch(poster.btnLayout, MotionEvent.ACTION_UP);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only cacheFile's name is used: the copy with that name in Pictures must exist and be
        // non-empty.
        waitFor("the saved poster", () -> poster.cacheFile != null
                && new File(pictures, poster.cacheFile.getName()).length() > 0);
        waitFor("the loading dialog closed", () -> !poster.shareHelper.dialog.isShowing());
    }
}
