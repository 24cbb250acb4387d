/*
 * Shows a web page in a WebView with an optional header bar, a simulated progress bar and
 * long-press image saving. readScreenSize reads the title, the link and the refresh, redirect and
 * saveimage flags from the launching Intent. setupViews depends on those values, so it must run
 * afterwards; it lays out the header, configures the WebView and starts loading the link. The
 * webClient callbacks and the refresh button all change the shared progress field and push it to
 * mProgressBar through applyProgress or updateProgress. A long press on an image opens an
 * ActionDialog whose save button fetches the image with Glide, and saveBitmap writes a bitmap as a
 * PNG to external storage.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import androidx.annotation.RequiresApi;

import com.solrero.core.R;

import app.core.common.dialog.ActionDialog;
import app.core.common.dialog.ClickAction;
import app.support.AppUtil;
import app.support.TickCallback;
import app.callback.H5SaveImageCallback;
import app.support.util.layout.LayoutParamsUtil;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class H5PageActivity extends BaseActivity implements View.OnLongClickListener {


    public RelativeLayout headLayout;
    public ImageView mBack;
    public TextView mTitle;
    public ImageView mRefresh;
    public ProgressBar mProgressBar;
    public WebView mWebView;

    public String link;
    public String title;
    /**
     * Percent shown on mProgressBar: it starts at 5, the refresh button resets it to 5, WebView
     * callbacks raise it and onPageFinished sets it to 100.
     */
    public int progress = 5;
    /**
     * When true, the refresh icon and the progress bar are shown; it comes from the "refresh"
     * extra and defaults to true.
     */
    public boolean refresh = true;
    /**
     * When true, the whole header bar is hidden; it comes from the "redirect" extra.
     */
    public boolean redirect = false;
    /**
     * Enables the save dialog in onLongClick; it comes from the "saveimage" extra.
     */
    public boolean saveImage = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5page;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        Intent intent = getIntent();
        // Each extra is read only when it is present, so a missing one keeps the field's initial
        // value; without an Intent, title and link stay null.
        if (intent != null) {
            if (intent.hasExtra("title")) this.title = intent.getStringExtra("title");
            if (intent.hasExtra("link")) this.link = intent.getStringExtra("link");
            if (intent.hasExtra("refresh"))
                this.refresh = intent.getBooleanExtra("refresh", true);
            if (intent.hasExtra("redirect"))
                this.redirect = intent.getBooleanExtra("redirect", false);
            if (intent.hasExtra("saveimage"))
                this.saveImage = intent.getBooleanExtra("saveimage", false);
        }
    }


    public void onClick(View v) {
        try {
            switch (v.getId()) {

                // back button
                case R.id.h5_back:
                    finish();
                    break;

                // refresh button
                case R.id.h5_refresh:
                    // Restarts the simulated progress at 5 and shows the bar again, since
                    // onPageFinished hides it, before reloading the current link; with an empty
                    // link the bar still shows but nothing reloads.
                    this.progress = 5;
                    updateProgress();
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (mWebView != null && !TextUtils.isEmpty(link)) {
                        mWebView.loadUrl(link);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        // The header is shown only when redirect is false; with redirect set it is GONE and takes
        // no space.
        if (!redirect) {
            headLayout.setVisibility(View.VISIBLE);
            // The back icon is an iconSize square padded by a third of that size on every side;
            // for example, iconSize 120 gives 40 px of padding around a 40 px image area.
            int image_padding = this.iconSize / 3;
            RelativeLayout.LayoutParams param = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
            mBack.setLayoutParams(param);
            mBack.setPadding(image_padding, image_padding, image_padding, image_padding);
            mTitle.setText(this.title);
            if (this.refresh) {
                // The refresh icon is a square one third of iconSize, pinned to the right and
                // centred vertically with fixed margins; it stays hidden unless refresh is true.
                RelativeLayout.LayoutParams param_r = new RelativeLayout.LayoutParams(iconSize / 3, iconSize / 3);
                param_r.setMargins(0, 40, 50, 40);
                param_r.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param_r.addRule(RelativeLayout.CENTER_VERTICAL);;
                mRefresh.setLayoutParams(param_r);
                mRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            headLayout.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams param_pb = new LinearLayout.LayoutParams(iconSize, iconSize);
        param_pb.gravity = Gravity.CENTER_HORIZONTAL;
        param_pb.setMargins(iconSize / 2, 30, iconSize / 2, 0);
        // The progress bar follows the refresh flag, so without refresh it is GONE from the start.
        if (this.refresh) {
            mProgressBar.setVisibility(View.VISIBLE);
        }else{
            mProgressBar.setVisibility(View.GONE);
        }

        // Swap in an emptied zoom controller so the built-in zoom buttons never show.
        try {
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(mWebView);
            ((ZoomControls) mZoomButtonsController.getZoomControls()).removeAllViews();
            field.set(mWebView, mZoomButtonsController);
        } catch (Exception e) {
        }

        // JavaScript is on, nothing is cached (LOAD_NO_CACHE and the app cache off), and pages use
        // a wide viewport scaled to fit the screen.
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        mWebView.setOnLongClickListener(this);
        mWebView.loadUrl(link);
        mWebView.setWebViewClient(webClient);
    }

    /**
     * Drives the progress bar from WebView events and keeps link navigation inside this WebView.
     */
    public WebViewClient webClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Each resource load adds a random step from AppUtil.randomInt(1, 5), but only while
            // progress is at most 90; for example, 88 + 4 = 92, and after that resources add
            // nothing until onPageFinished jumps to 100.
            if (progress <= 90) {
                int count = AppUtil.randomInt(1, 5);
                progress += count;
                applyProgress(H5PageActivity.this);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A page start also adds a random step, with no 90 limit, and writes straight to
            // mProgressBar.
            int count = AppUtil.randomInt(1, 5);
            progress += count;
            mProgressBar.setProgress(progress);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Forces the bar to 100, then hides it when AppUtil's 2-step countdown finishes; the
            // subscription is tied to the activity and is disposed at DESTROY.
            progress = 100;
            applyProgress(H5PageActivity.this);
            AppUtil.startCountdown(2, new TickCallback() {
                @Override
                public void onTick(Object arg) {
                    Long count = (Long) arg;
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }
            }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                if (redirect) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {

                    return super.shouldOverrideUrlLoading(view, request);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Returning true tells the WebView the navigation was handled, so it does not load
                // the request itself.
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Loads the URL in this WebView itself, then reports it handled so the WebView does
                // not load it a second time.
                view.loadUrl(url);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels that load instead of proceeding.
            handler.cancel();
        }
    };


    /**
     * Static form of updateProgress for use from the anonymous webClient; both skip the write
     * while mProgressBar is null, which it is after the view binding's unbind.
     */
    public static void applyProgress(H5PageActivity activity) {
        if (activity.mProgressBar != null) {
            activity.mProgressBar.setProgress(activity.progress);
        }
    }

    public final void updateProgress() {
        if (mProgressBar != null) mProgressBar.setProgress(this.progress);
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {

    }


    @Override
    public boolean onLongClick(View v) {
        // Only when saveImage is on and the pressed element is an image, or an image inside a
        // link, does the dialog show and the press get consumed by returning true; every other
        // case returns false and leaves the long press to the WebView.
        if (this.saveImage) {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String imgUrl = result.getExtra();
                ActionDialog dialog = new ActionDialog(this);
                final View.OnClickListener dialogListener = view -> {
                    try {
                        // The file name is the last path segment of the image URL; for example,
                        // .../img/a.jpg gives a.jpg.
                        String[] pieces = imgUrl.split("/");
                        String fileName = pieces[pieces.length - 1];
                        // Glide decodes the image as a Bitmap and hands it to H5SaveImageCallback
                        // with that name; an exception while starting the request shows the
                        // failure toast, and the dialog is dismissed in both cases.
                        Glide.with(this).asBitmap().load(imgUrl).into(new H5SaveImageCallback(this, fileName));
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtil.showToast("保存失败");
                    }
                    dialog.dismiss();
                };

                // The save listener is attached only when the dialog has a confirmDialog;
                // otherwise the dialog still shows, but its save button gets no listener here.
                if (dialog.confirmDialog != null) {
                    dialog.confirmDialog.setButtonClickListener(R.id.dialog_save_btn, new ClickAction(dialogListener));
                }

                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Static entry point that forwards to the instance saveBitmap; any IOException passes to the
     * caller.
     */
    public static void saveBitmapFrom(H5PageActivity activity, Bitmap bmp, String fileName) throws IOException {
        activity.saveBitmap(bmp, fileName);
    }

    public final void saveBitmap(Bitmap bmp, String fileName) throws IOException {
        // Writes into DCIM/Camera on external storage when that folder already exists; otherwise
        // it falls back to an "image" folder at the storage root and creates it if needed.
        String folderPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        File dirFile = new File(folderPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
            dirFile = new File(folderPath);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
        }

        // A file with the same name is replaced, because FileOutputStream opens it without append.
        File saveFile = new File(dirFile, fileName);
        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(saveFile));
        try {
            // PNG is lossless, so the quality value of 100 does not change the output; the finally
            // block closes the stream even if compress or flush throws, and the success toast is
            // reached only when no exception escaped.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        AppUtil.showToast("保存成功");
    }

}
