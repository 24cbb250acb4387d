package app.callback;

import com.solrero.coupon.main.activity.ShareBaobeiActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Writes the captured poster to a file, then shares it (channel 0 WeChat, 1 QQ) or saves it to
 * the album, and closes the loading dialog (both on the main thread).
 */
public class ShareSaveObserver implements Observer<Integer> {

    private final ShareBaobeiActivity activity;

    public ShareSaveObserver(ShareBaobeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Integer value) {
        // The file name is chosen once per screen, so later saves overwrite the same file.
        if (activity.cacheFile == null) {
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            activity.cacheFile = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        }
        // The bitmap is fully written before any UI work is queued, so the share or save below
        // always gets the finished file.
        activity.saveBitmap(activity.drawingCache, activity.cacheFile);
        // The file is written on this IO thread; sharing or saving shows UI, so it runs on the main
        // thread.
        activity.runOnUiThread(() -> {
            // Channels 0 and 1 share the image; any other value saves it to the album.
            if (activity.channel == 0 || activity.channel == 1) {
                activity.shareImage(activity.cacheFile);
            } else {
                activity.saveImage(activity.cacheFile);
            }
            // The loader closes in the same main-thread block, after the share or save has been
            // started.
            dismiss();
        });
    }

    /** The capture step has already shown its toast. */
    @Override
    public void onError(Throwable e) {
        // The loader is closed on error too, so it never stays on screen after a failed capture.
        dismiss();
    }

    @Override
    public void onComplete() {
    }

    private void dismiss() {
        if (activity.shareHelper != null) {
            activity.shareHelper.dismiss();
        }
    }
}
