/*
 * Shows a bundled asset image and offers five buttons: four share targets and a save action.
 * readScreenSize names the output file as the md5 of the package name plus today's date with
 * ".png", so the name changes each day. Saving decodes the asset, writes it as a PNG into
 * DCIM/Camera or a fallback "image" folder, and broadcasts a media scan. Share actions reuse
 * today's file if it exists, otherwise save it first, then pass it to ApiClient or launch an app
 * by package name.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.AppUtil;
import com.solrero.coupon.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareActivity extends BaseActivity {

    public RelativeLayout headLayout;
    public ImageView back;
    public RelativeLayout imgLayout;
    public ImageView img;
    public TextView hinta;
    public TextView hintb;
    public TextView qq;
    public TextView qzone;
    public TextView save;
    public TextView wx;
    public TextView pyq;

    /**
     * Empty until readScreenSize replaces it with the dated hash name.
     */
    public String fileName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        // The same day always yields the same name, so repeat shares reuse one file. A new day
        // produces a new name and leaves older files in place.
        String fileName = getPackageName() + AppUtil.formatDate("yyyy_MM_dd");
        this.fileName = AppUtil.md5(fileName) + ".png";
    }

    @Override
    public void setupViews() {
        headLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize));
        int small = iconSize / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(params);
        back.setPadding(small, small, small, small);
        int statusBar = AppUtil.getStatusBarHeight(this);
        // Height is 80% of the screen minus the header and status bar. Screen 2000, iconSize 120
        // and status bar 60 give 1600 - 120 - 60 = 1420px.
        imgLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (screenHeight * 0.8 - iconSize - statusBar)));
        // If the asset cannot be read or decoded, the error is only logged and img keeps its
        // layout defaults.
        try {
            InputStream in = getAssets().open("share.png");
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            img.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            p.setMargins(0, iconSize / 4, 0, iconSize / 4);
            img.setLayoutParams(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the divider text as screenWidth/2 dashes, for example 540 dashes at width 1080.
        String dashes = "";
        for (int i = 0; i < screenWidth / 2; i++) {
            dashes = dashes + "-";
        }
        this.hinta.setText(dashes);
        hintb.setText("立即分享");
        setIconText(qq, "QQ", R.mipmap.pop_share_qq, iconSize);
        setIconText(qzone, "空间", R.mipmap.pop_share_s, iconSize);
        setIconText(save, "保存", R.mipmap.pop_share_download, iconSize);
        setIconText(wx, "微信", R.mipmap.pop_share_wx, iconSize);
        setIconText(pyq, "朋友圈", R.mipmap.pop_share_circle, iconSize);
    }

    /**
     * Prefers an existing DCIM/Camera directory. Otherwise it uses "image" under external storage
     * and creates it when absent.
     */
    public final File getShareDir() {
        String camera = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File dir = new File(camera);
        if (!dir.exists() || !dir.isDirectory()) {
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/image");
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    /**
     * 保存图片
     */
    public final boolean saveShareImage() throws IOException {
        InputStream in = getAssets().open("share.png");
        Bitmap currentBitmap = BitmapFactory.decodeStream(in);
        in.close();
        File file = new File(getShareDir(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it appears in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 分享到微信
     */
    public final void shareToWechat() throws IOException {
        File file = new File(getShareDir(), fileName);
        if (!file.exists() || !file.isFile()) {
            if (!saveShareImage()) {
                return;
            }
        }
        try {
            if (ApiClient.isAppInstalled(this, "com.tencent.mm")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                startActivity(intent);
            } else {
                AppUtil.showToast("请先安装微信");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享到QQ空间
     */
    public final void shareToQzone() {
        try {
            File file = new File(getShareDir(), fileName);
            if (!file.exists() || !file.isFile()) {
                if (!saveShareImage()) {
                    return;
                }
            }
            if (ApiClient.isAppInstalled(this, "com.qzone")) {
                ApiClient.shareToQzoneWithText(this, file, "[" + getString(R.string.app_name) + "]");
            } else {
                try {
                    if (ApiClient.isAppInstalled(this, "com.tencent.mobileqq")) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                        startActivity(intent);
                    } else {
                        AppUtil.showToast("请先安装手机QQ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to size x size first;
     * otherwise the icon would not draw. The icon sits above the text with 5px padding.
     */
    public final void setIconText(TextView tv, String text, int drawableResId, int size) {
        Drawable drawable = getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, size, size);
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setCompoundDrawablePadding(5);
        tv.setText(text);
    }

    /**
     * The try wraps the whole switch, so IOException from saving is logged rather than crashing.
     * share_qq and share_wx save today's file if it is missing and pass it to ApiClient with true.
     * share_pyq goes through shareToWechat, which only opens the app. share_save always rewrites
     * the file.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.share_back:
                    finish();
                    break;
                case R.id.share_qq:
                    File file = new File(getShareDir(), fileName);
                    if (!file.exists() || !file.isFile()) {
                        if (!saveShareImage()) {
                            return;
                        }
                    }
                    ApiClient.shareToQq(this, file, true);
                    break;
                case R.id.share_qzone:
                    shareToQzone();
                    break;
                case R.id.share_save:
                    if (saveShareImage()) {
                        AppUtil.showToast("图片已保存到相册");
                    }
                    break;
                case R.id.share_wx:
                    file = new File(getShareDir(), fileName);
                    if (!file.exists() || !file.isFile()) {
                        if (!saveShareImage()) {
                            return;
                        }
                    }
                    ApiClient.shareToWechat(this, file, true);
                    break;
                case R.id.share_pyq:
                    shareToWechat();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
