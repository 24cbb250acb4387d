/*
 * Shows a titled page in a WebView, with the title and address taken from the launching Intent's
 * "title" and "link" extras. readScreenSize copies those extras into pageTitle and pageUrl.
 * setupViews then sizes the back icon, shows the title, configures the WebView and loads the
 * address if there is one. LocalHtmlActivity_ViewBinding fills mBack, mTitle and mWebView and
 * routes back-icon clicks to onClick, which closes the screen.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import androidx.annotation.RequiresApi;

import com.solrero.coupon.R;

import app.support.util.layout.LayoutParamsUtil;

import java.lang.reflect.Field;

public class LocalHtmlActivity extends BaseActivity {

    public ImageView mBack;
    public TextView mTitle;
    public WebView mWebView;

    public String pageTitle;
    public String pageUrl;

    /**
     * Left empty, so this screen does nothing in this hook.
     */
    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_html;
    }

    @Override
    public void setupViews() {
        WebSettings mSettings;
        // The back icon is a square of iconSize with a third of it as padding on every side; for
        // iconSize 90 the box is 90x90 with 30 px padding, which leaves a 30x30 image area.
        int padding = iconSize /3;
        this.mBack.setLayoutParams(LayoutParamsUtil.create(iconSize,iconSize,RelativeLayout.CENTER_VERTICAL));
        this.mBack.setPadding(padding,padding,padding,padding);
        // pageTitle must already be filled by readScreenSize; it stays null if the Intent had no
        // "title" extra.
        this.mTitle.setText(this.pageTitle);
        // Replace the private zoom controller with one that shows no buttons
        try {
            Field fieldPrivate = WebView.class.getDeclaredField("mZoomButtonsController");
            fieldPrivate.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(mWebView);
            ((ZoomControls) zoomButtonsController.getZoomControls()).removeAllViews();
            fieldPrivate.set(mWebView, zoomButtonsController);
        } catch (Exception e) {
        }
        mSettings = mWebView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        mSettings.setUseWideViewPort(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setSupportZoom(false);
        mSettings.setBuiltInZoomControls(true);
        this.mWebView.setWebViewClient(this.webViewClient);
        // With no "link" extra, or an empty one, the WebView stays blank.
        if (!TextUtils.isEmpty(this.pageUrl)) {
            this.mWebView.loadUrl(this.pageUrl);
        }
    }

    /**
     * Every callback defers to the default WebViewClient except the SSL error callback.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onLoadResource(WebView webView, String str) {
            super.onLoadResource(webView, str);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return super.shouldOverrideUrlLoading(webView, str);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling makes the WebView abandon any load that meets a certificate error instead
            // of going on.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
        }
    };

    /**
     * LocalHtmlActivity_ViewBinding wires this to the back icon.
     */
    public void onClick(View v) {
        finish();
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        // Each extra is copied only when present, so a missing one leaves its field null.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                this.pageTitle = intent.getStringExtra("title");
            }
            if (intent.hasExtra("link")) {
                this.pageUrl = intent.getStringExtra("link");
            }
        }
    }

    @Override
    public void afterInit() {
    }

}
