/*
 * Builds a share poster for one product and lets the user share it or save it to the album.
 * readScreenSize parses the product JSON from the intent and picks the pager images; setupViews
 * then lays out the poster, which holds the image pager, the title, the prices, the coupon, the
 * sales count and a QR code made from the product link, and enables the poster's drawing cache. A
 * release on the bottom button reads that cache through an Rx stream that feeds ShareSaveObserver.
 * saveBitmap, shareImage and saveImage are the file-side helpers, and onDestroy recycles the
 * bitmaps. The nested adapter and onPageSelected keep pageIndex and the "n/total" indicator in
 * step.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.slider.LoopViewPager;
import com.solrero.coupon.R;

import app.api.ApiClient;
import app.callback.ShareSaveObserver;
import app.dialog.ShareLoadingDialog;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享海报Activity
 */

public class ShareBaobeiActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Read from the "channel" extra: 0 gives the WeChat button, 1 the QQ button, and any other
     * value the save-to-album button.
     */
    public int channel = 0;
    /**
     * The poster width, 90% of the screen width: a 1080 px screen gives 972. The pager is a square
     * of this size, and the QR code is half of it.
     */
    public int imageWidth;

    public WareBean wareBean;
    /**
     * The URLs shown in the pager. This is null or empty when the product has neither small images
     * nor sicon, and then the adapter reports zero pages.
     */
    public List<String> images;
    /**
     * The zero-based current page, set in setupViews and onPageSelected and shown one-based by
     * updateIndicator.
     */
    public int pageIndex;

    public ImageView back;
    public LinearLayout imageLayout;
    public View plachHolder;
    public LoopViewPager loopViewPager;
    public TextView title;
    public RelativeLayout priceLayout;
    public TextView price;
    public TextView sprice;
    public TextView coupon;
    public TextView sales;
    public RelativeLayout ewmLayout;
    public ImageView erweima;
    public FrameLayout btnLayout;
    public TextView shareBtn;
    public FrameLayout indicator;
    public TextView indText;
    /**
     * The generated QR code, or null when there is no link or encoding failed. It is recycled in
     * onDestroy.
     */
    public Bitmap qrBitmap;
    /**
     * The poster snapshot taken from imageLayout when the button is released. It is also recycled
     * in onDestroy.
     */
    public Bitmap drawingCache;


    public File cacheFile = null;
    /**
     * Created and shown each time the share stream is subscribed.
     */
    public ShareLoadingDialog shareHelper;

    /**
     * Runs before the views are set up: it fixes the poster width and fills wareBean, channel and
     * images, all of which setupViews relies on.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
        imageWidth = (int) (screenWidth * 0.9);

        Intent intent = getIntent();
        if (intent != null) {
            String beanStr = intent.getStringExtra("bean");
            if (!TextUtils.isEmpty(beanStr)) {
                // Only a non-empty "bean" extra is parsed, so wareBean stays null when the extra
                // is absent.
                wareBean = JSON.parseObject(beanStr, WareBean.class);
            }
            channel = intent.getIntExtra("channel", 0);
        }
        if (wareBean != null) {
            images = wareBean.getSmallImages();
            // When there are no small images, images falls back to a one-item list holding sicon.
            // If sicon is also empty, nothing is added.
            if (images == null || images.size() <= 0) {
                String sicon = wareBean.getSicon();
                if (!TextUtils.isEmpty(sicon)) {
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    images.add(sicon);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_baobei;
    }

    /**
     * Overridden with an empty body, so no work runs at this hook on this screen.
     */
    @Override
    public void afterInit() {
    }

    @Override
    public void checkClipboardOnResume() {
    }

    /**
     * Bound to the back arrow by the view binding, and simply closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * Needs a non-null wareBean, because mtype, the name, the prices and the links are all read
     * from it without checks.
     */
    @Override
    public void setupViews() {
        int padding = iconSize / 3;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(backParams);
        back.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 10 px top and bottom margins are included in the snapshot area captured later from
        // the drawing cache.
        imgParams.setMargins(0, 10, 0, 10);
        imageLayout.setLayoutParams(imgParams);


        ShareImagePagerAdapter adapter = new ShareImagePagerAdapter();
        loopViewPager.setAdapter(adapter);
        loopViewPager.setCurrentItem(0);
        // Clears any touch listener on the pager, so swiping goes through its own handling.
        loopViewPager.setOnTouchListener(null);
        loopViewPager.addOnPageChangeListener(this);
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        loopViewPager.setLayoutParams(params1);
        pageIndex = 0;
        padding = iconSize / 4;
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(padding, padding / 2, padding, padding / 2);
        title.setLayoutParams(titleParams);
        int mtype = wareBean.getMtype();
        // mtype 0 picks the ic_taobao badge and the 淘宝价 label further down, and any other value
        // picks ic_guduo and 天猫价.
        Drawable drawable = getResources().getDrawable(mtype == 0 ? R.mipmap.ic_taobao : R.mipmap.ic_guduo);
        int asize = iconSize / 4;
        drawable.setBounds(0, 0, asize, asize);
        // The placeholder word "icon" takes up characters 0 to 3, and the span below swaps it for
        // the badge drawable. The following space keeps the badge apart from the name.
        SpannableString content = new SpannableString(new StringBuilder("icon ").append(wareBean.getSname()).toString());
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        content.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(content);

        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceParams.setMargins(padding, 0, padding, 0);
        priceLayout.setLayoutParams(priceParams);
        float couponValue = wareBean.getCoupon();
        float outprice = wareBean.getSprice();
        float cprice = ApiClient.priceAfterCoupon(outprice, couponValue);
        String cpriceStr = ApiClient.formatPrice(cprice);
        SpannableStringBuilder builder = new SpannableStringBuilder("￥");
        builder.append(cpriceStr);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(22, true);
        // The index is taken in cpriceStr, while the builder is shifted one place by the "￥" sign.
        // For "12.5" the index is 2, so the 22dp span covers builder positions 1 to 3, "12.", and
        // the "5" after it keeps the default size.
        int index = cpriceStr.indexOf(".");
        if (index >= 0) {
            builder.setSpan(sizeSpan1, 1, index + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // With no decimal point, for example "12", the whole number is enlarged. ".0" is
            // appended after the span, so it stays small.
            builder.setSpan(sizeSpan1, 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(".0");
        }
        price.setText(builder);
        // The struck-through reference price shows syprice when there is no coupon and the
        // pre-coupon sprice otherwise.
        String text2 = new StringBuilder(mtype == 0 ? "淘宝价" : "天猫价").append(couponValue <= 0 ? wareBean.getSyprice() : outprice).toString();
        sprice.setText(text2);
        sprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (couponValue > 0.0f) {
            coupon.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams couponParams = new RelativeLayout.LayoutParams(
                    (int) (iconSize * 1.2), (int) ((iconSize * 1.2) / 3));
            couponParams.addRule(RelativeLayout.CENTER_VERTICAL);
            couponParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            coupon.setLayoutParams(couponParams);
            String ctext = new StringBuilder("券￥").append(ApiClient.formatPrice(couponValue)).toString();
            coupon.setText(ctext);
        } else {
            // INVISIBLE rather than GONE, so the badge still holds its place in the price row.
            coupon.setVisibility(View.INVISIBLE);
        }
        text2 = wareBean.getSales() + "人已领券";
        sales.setText(text2);
        LinearLayout.LayoutParams salesParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        salesParams.setMargins(padding, 10, 0, 10);
        sales.setLayoutParams(salesParams);
        LinearLayout.LayoutParams ewmParams = new LinearLayout.LayoutParams(imageWidth / 2, imageWidth / 2);
        ewmParams.gravity = Gravity.CENTER_HORIZONTAL;
        ewmParams.setMargins(0, padding / 2, 0, 0);
        ewmLayout.setLayoutParams(ewmParams);
        // crslink is preferred and crllink is the fallback. With neither, no QR code is drawn.
        String link = wareBean.getCrslink();
        if (TextUtils.isEmpty(link)) {
            link = wareBean.getCrllink();
        }
        if (!TextUtils.isEmpty(link)) {
            // The QR bitmap is a square half the poster width, for example 486 px for a 972 px
            // poster.
            int size = (imageWidth / 2);
            try {
                qrBitmap = null;
                int width = size;
                int height = size;
                int margin = 1;
                if (!TextUtils.isEmpty(link) && link.length() >= 1) {
                    Map<EncodeHintType, Object> hints = new HashMap<>();
                    //内容编码
                    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    //容错级别 这里选择最高H级别
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    //设置空白边距的宽度
                    hints.put(EncodeHintType.MARGIN, margin);
                    // Uses error-correction level H and a one-module quiet zone, and asks for an
                    // image exactly width by height pixels.
                    BitMatrix bitMatrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, width, height, hints);
                    // A row-major pixel buffer, where index y * width + x holds pixel (x, y). Set
                    // modules become opaque black, and every other pixel is fully transparent so
                    // the layout behind it shows through.
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (bitMatrix.get(x, y)) {
                                pixels[y * width + x] = Color.BLACK;
                            } else {
                                // 透明白色
                                pixels[y * width + x] = 0x00FFFFFF;
                            }
                        }
                    }
                    //生成图片
                    qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                }
            } catch (Exception e) {
                // On any encoding failure qrBitmap is left null, and setImageBitmap(null) leaves
                // the QR view empty.
                e.printStackTrace();
                qrBitmap = null;
            }
            erweima.setImageBitmap(qrBitmap);
        }
        // Turned on now so that onTouch can later read a bitmap of the whole poster from
        // getDrawingCache.
        imageLayout.setDrawingCacheEnabled(true);
        imageLayout.buildDrawingCache();
        LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize);
        plachHolder.setLayoutParams(holderParams);
        int imageId, colorId;
        if (channel == 0) {
            imageId = R.mipmap.ic_share_wx;
            colorId = R.color.wechat_bg;
            text2 = "分享给微信好友";
        } else if (channel == 1) {
            imageId = R.mipmap.ic_share_qq;
            colorId = R.color.qq_bg;
            text2 = "分享给QQ好友";
        } else {
            imageId = R.mipmap.ic_share_save;
            colorId = R.color.save_bg;
            text2 = "保存到相册";
        }
        btnLayout.setBackgroundColor(getResources().getColor(colorId));
        FrameLayout.LayoutParams btnlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize);
        btnlayoutParams.gravity = Gravity.BOTTOM;
        btnLayout.setLayoutParams(btnlayoutParams);
        drawable = getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, iconSize / 2, iconSize / 2);
        shareBtn.setCompoundDrawables(drawable, null, null, null);
        shareBtn.setCompoundDrawablePadding(15);
        shareBtn.setText(text2);

        // The indicator appears only when there are at least two images. With one image or none it
        // is removed from the layout.
        if (images != null && images.size() > 1) {
            int statusBarSize = AppUtil.getStatusBarHeight(this);

            padding = iconSize / 2;
            FrameLayout.LayoutParams indParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, iconSize / 2);
            indParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Puts the pill below the status bar, one icon row and half an icon of gap.
            indParams.setMargins(0, statusBarSize + iconSize + padding, 0, 0);
            indicator.setLayoutParams(indParams);
            indicator.setPadding(20, 5, 20, 5);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#90000000"));
            // The corner radius equals the indicator height of iconSize / 2, which rounds both
            // ends fully.
            bg.setCornerRadius(padding);
            indicator.setBackground(bg);
            updateIndicator();
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the page as one-based over the total, so pageIndex 1 of 3 reads "2/3". images must be
     * non-null here.
     */
    public final void updateIndicator() {
        indText.setText(new StringBuilder("左右滑动选择封面 ").append(pageIndex + 1).append("/")
                .append(images.size()).toString());
    }

    /**
     * The button dims to alpha 150 on press and returns to full alpha on release or cancel. Only
     * the release starts the share or save pipeline. Returning true consumes the whole gesture, so
     * no click event follows.
     */
    public boolean onTouch(View view, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.getBackground().setAlpha(150);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                view.getBackground().setAlpha(255);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getBackground().setAlpha(255);
                // The stream emits a single 0 once the poster snapshot is in drawingCache. If the
                // snapshot is null, a toast is shown and the stream ends with an error instead.
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> observer) throws Exception {
                        shareHelper = new ShareLoadingDialog(ShareBaobeiActivity.this);
                        shareHelper.show();
                        drawingCache = imageLayout.getDrawingCache();
                        if (drawingCache == null) {
                            AppUtil.showToast("分享图片失败了");
                            observer.onError(null);
                            return;
                        }
                        observer.onNext(0);
                    }
                })
                        // 回调在 IO 线程执行
                        .observeOn(Schedulers.io())
                        // subscribe() 在主线程执行
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(this.<Integer>bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new ShareSaveObserver(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Writes the bitmap as a PNG, for which the quality argument has no effect. The stream is
     * closed in finally, and any failure is printed and swallowed, so callers cannot tell whether
     * the file was written.
     */
    public final void saveBitmap(final Bitmap bitmap, final File file) {
        BufferedOutputStream baos;
        try {
            baos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
            } finally {
                baos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the file to ApiClient.shareFile with this activity as the context.
     */
    public final void shareImage(File file) {
        ApiClient.shareFile(this, file, true);
    }

    /**
     * Hands the file to ApiClient.saveFileToAlbum with this activity as the context.
     */
    public final void saveImage(File file) {
        ApiClient.saveFileToAlbum(this, file, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each bitmap is recycled at most once and then set to null. Any exception during
            // cleanup is printed and ignored.
            if (qrBitmap != null) {
                qrBitmap.recycle();
                qrBitmap = null;
            }
            if (drawingCache != null) {
                drawingCache.recycle();
                drawingCache = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    /**
     * Keeps the indicator text in step with the page the user has swiped to.
     */
    @Override
    public void onPageSelected(int position) {
        pageIndex = position;
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves one ImageView per entry in images, and the pager uses the view itself as the page
     * key.
     */
    public class ShareImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null images list gives zero pages instead of an exception.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a square imageWidth on a side, matching the pager size set in
            // setupViews.
            ImageView imageView = new ImageView(getApplicationContext());
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(imageWidth, imageWidth);
            imageView.setLayoutParams(params1);
            try {
                String picStr = images.get(position);
                if (!TextUtils.isEmpty(picStr)) {
                    // A URL without an http or https scheme gets "https:" put in front, which
                    // turns a value starting with "//" into a full URL. Every URL then gets
                    // "_500x500" added at the end before loading. Empty entries leave the page
                    // blank.
                    String prefix = "https:";
                    if (picStr.startsWith("http")) {
                        prefix = "";
                    }
                    picStr = prefix + picStr + "_500x500";
                    ApiClient.loadImage(getApplicationContext(), picStr, imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(imageView);
            return imageView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
