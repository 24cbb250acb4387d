/*
 * Splash screen that shows a bundled image and then hands off to HomeActivity. readScreenSize
 * hides the system bars, starts the assort and banner requests, and stores a first-launch
 * timestamp. setupViews loads the asset image with Glide, and only once it is ready does
 * launchCountdown start a lifecycle-bound countdown. When the countdown finishes, startHome opens
 * HomeActivity in a fresh task with assortData, homeAskey and prevData as extras, then finishes.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solrero.coupon.R;

import app.api.ApiClient;
import app.callback.SplashBannerCallback;
import app.callback.SplashAssortCallback;
import app.support.AppUtil;
import app.support.TickCallback;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {

    /**
     * Passed to HomeActivity as "assort_data", with "" as the default.
     */
    public String assortData = "";
    /**
     * Sent unchanged as the "home_askey" extra unless something replaces it before startHome runs.
     */
    public String homeAskey = "1505,1506,1507";
    public String prevData = "";
    @Override
    public void readScreenSize() {
        try {
            hideSystemUi();
            // Both requests are handed this activity through their callbacks, and start before the
            // splash image has loaded.
            ApiClient.requestAssorts(new SplashAssortCallback(this));
            ApiClient.requestBanners(new SplashBannerCallback(this));
            SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            boolean launchedBefore = false;
            // "firstapp" is written only when it is absent, so it keeps the time of the first
            // launch and is not changed by later ones.
            if (preferences != null && preferences.contains("firstapp")) {
                launchedBefore = true;
            }
            if (!launchedBefore) {
                ApiClient.putPreference(this, "firstapp", System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void setupViews() {
        // The memory cache is skipped and all disk caching is kept, and the image is
        // center-cropped to the view.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(getApplicationContext())
                .asBitmap()
                .load("file:///android_asset/splash.png").apply(options)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (img != null) {
                            img.setImageBitmap(resource);
                        }
                        // The countdown to the home screen starts only after the splash bitmap is
                        // in place.
                        launchCountdown();
                        // Returning true tells Glide the result has been handled, so Glide does
                        // not set the bitmap on img a second time.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling to the
                        // target.
                        return false;
                    }
                })
                .into(img);
    }

    @Override
    public void setupStatusBar() {
        ApiClient.setStatusBarTranslucent(this);
    }

    public void hideSystemUi() {
        try {
            View decorView = getWindow().getDecorView();
            if (decorView == null) return;
            int uiFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
            // API 19 and above get full-screen plus immersive-sticky, so the bars reappear only
            // briefly after a swipe. Older versions get low-profile mode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiFlag |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                uiFlag |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            decorView.setSystemUiVisibility(uiFlag);
            // Any failure here, including the action bar call, is caught and ignored, so the
            // splash still shows.
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
    }

    /**
     * Left empty, so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    public ImageView img;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void startHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before HomeActivity starts,
        // so back from home does not return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("assort_data", assortData);
        intent.putExtra("home_askey", homeAskey);
        intent.putExtra("prev_data", prevData);
        startActivity(intent);
        finish();
    }

    /**
     * Counts 3 ticks through AppUtil.startCountdown and opens home in onFinish. Because the stream
     * is bound to DESTROY, destroying the splash first disposes it and home is not opened by it.
     */
    public final void launchCountdown() {
        AppUtil.startCountdown(3, new TickCallback() {
            @Override
            public void onTick(Object result) {
                Long cut = (Long) result;
            }

            @Override
            public void onFinish() {
                startHome();
            }
        })
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe();
    }
}
