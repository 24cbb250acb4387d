/*
 * Shows one product's detail screen. The item arrives as JSON in the "data" intent extra, and
 * readScreenSize parses it and opens two Realm stores. setupViews inflates three pages into
 * pageViews (info with image pager, detail images, similar items), and afterInit hands them to the
 * parent RecyclerView, so pageViews must be filled before afterInit runs. afterInit then merges
 * the collected flag and saved link from the stored copy, records the visit and asks for stored
 * detail rows. The scroll listener fades the header and syncs the three tab radio buttons, and the
 * bottom bar drives collecting, sharing and purchase through link conversion and a countdown.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.GuessLikeBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.ConvertBean;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.core.bean.wxy.detail.EvalBean;
import com.solrero.core.bean.wxy.detail.SellerBean;
import com.solrero.core.view.obredor.ChildRecyclerView;
import com.solrero.core.view.obredor.ParentRecyclerView;
import com.solrero.core.view.adsortbent.BaseRecyclerAdapter;
import com.solrero.core.view.slider.LoopViewPager;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.DetailSameAdapter;
import com.solrero.coupon.main.adapter.ImageAdapter;

import app.shop.core.net.PageRequest;
import app.shop.core.net.callback.DataCallback;
import app.dialog.ShareLoadingDialog;
import app.coupon.core.dialog.ShareOptionsDialog;
import app.storage.QueryCallback;
import app.storage.DetailStore;
import app.storage.NullSafeCallback;
import app.storage.WareWriteTransaction;
import app.storage.WareStore;
import app.support.AppUtil;
import app.support.DetailHolder;
import app.support.IntegerConsumer;
import app.support.ObjectConsumer;
import lib.core.base.view.IconSpan;
import app.support.core.widget.span.CenteredImageSpan;
import app.callback.DetailConvertCallback;
import app.callback.DetailGuessLikeCallback;
import app.callback.DetailItemsCallback;
import app.callback.DetailLoadCallback;
import app.callback.ShopInfoCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.realm.Realm;
import io.realm.RealmList;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click, image-page, checkbox and adapter-child listener for its own
 * views; the static helpers near the end give callback classes a way to update its fields and
 * views.
 */
public class DetailActivity extends BaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Root views of the three pages in insertion order, so index 0 is the info page, 1 the detail
     * images and 2 the similar items; the tab buttons scroll the parent list to these positions.
     */
    public List<View> pageViews;

    /**
     * Its measured height, and that of recommendPage, sets the scroll offsets at which the tab
     * selection switches.
     */
    public View detailPage;
    public RelativeLayout pagerLayout;
    public LoopViewPager imagePager;
    public TextView pageIndexText;
    public TextView titleText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView salesText;
    public TextView commissionText;
    public TextView couponButton;

    public ImageView shopIcon;
    public TextView shopNameText;
    public TextView fansText;
    public TextView descScoreText;
    public TextView descLevelText;
    public TextView servScoreText;
    public TextView servLevelText;
    public TextView postScoreText;
    public TextView postLevelText;

    public CheckBox toggleBox;

    public View recommendPage;
    public ChildRecyclerView detailRecycler;
    public ImageAdapter detailImageAdapter;

    public ChildRecyclerView recommendRecycler;
    public DetailSameAdapter sameAdapter;

    /**
     * Read in readScreenSize and used as the back button's top margin and as the placeholder
     * height.
     */
    public int statusBarHeight;

    public FrameLayout moveTop;
    public LinearLayout headLayout;
    public ImageView back;
    public FrameLayout btmLayout;
    public RadioButton bbRb;
    public RadioButton xqRb;
    public RadioButton tjRb;
    public ImageView backb;
    public View placeholdView;
    public ParentRecyclerView parentRecyclerView;
    public BaseRecyclerAdapter parentAdapter;

    public TextView mCollect;
    public TextView mShare;
    public TextView mPurchase;

    /**
     * The item being shown, parsed from the intent; the setup and click code reads it directly, so
     * the screen expects the "data" extra to hold parseable JSON.
     */
    public WareBean ware;
    /**
     * Stored through setDetail; onCheckedChanged reads its item_detail list to fill the detail
     * image list.
     */
    public DetailBean detail;

    public WareStore wareStore;
    public DetailStore detailStore;

    /**
     * Replaced by each share or purchase start, so dismissLoading only dismisses the most recently
     * created dialog.
     */
    public ShareLoadingDialog loadingDialog;

    /**
     * Source for the image pager's page count and URLs; refreshImages may swap it for a longer
     * list.
     */
    public List<String> smallImages;
    /**
     * Cached view over detail.getItem_detail(), kept so later checkbox toggles reuse it.
     */
    public List<String> detailImages;
    /**
     * Handed to the similar-items adapter at construction; onItemChildClick indexes it by the
     * tapped position.
     */
    public List<GuessLikeBean> sameItems;

    public ImagePagerAdapter imagePagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * After the superclass work, reads the status bar height and the item, then opens the two
     * stores that afterInit queries and onDestroy closes.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
        statusBarHeight = AppUtil.getStatusBarHeight(DetailActivity.this);
        Intent intent = getIntent();
        // A missing extra or an empty string leaves ware null, and smallImages then stays null, so
        // the pager reports zero pages.
        if (intent != null && intent.hasExtra("data")) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                ware = JSON.parseObject(data, WareBean.class);
            }
        }
        if (ware != null) {
            smallImages = ware.getSmallImages();
        }
        wareStore = new WareStore();
        detailStore = new DetailStore();
    }

    @Override
    public void setupViews() {
        try {
            // Sizes derive from iconSize with integer math: for iconSize 100, imgSize is 60 and
            // ivPad is 16, giving the back button a left margin of 32 and a top margin of
            // statusBarHeight + 16.
            int imgSize = (int) (iconSize * 0.6);
            int ivPad = iconSize / 6;
            RelativeLayout.LayoutParams backParams =
                    new RelativeLayout.LayoutParams(imgSize, imgSize);
            backParams.setMargins(2 * ivPad, statusBarHeight + ivPad, 0, ivPad);
            back.setLayoutParams(backParams);
            // The placeholder is exactly one status bar tall, so whatever follows it sits below
            // the translucent status bar.
            placeholdView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            RelativeLayout.LayoutParams backHeadParams =
                    new RelativeLayout.LayoutParams(imgSize, imgSize);
            backHeadParams.setMargins(2 * ivPad, ivPad, 0, ivPad);
            backb.setLayoutParams(backHeadParams);
            bbRb.setText("宝贝");
            xqRb.setText("详情");
            tjRb.setText("推荐");
            // The tab buttons go to onClicked rather than onClick, which maps each one to a parent
            // list position.
            bbRb.setOnClickListener(this::onClicked);
            xqRb.setOnClickListener(this::onClicked);
            tjRb.setOnClickListener(this::onClicked);
            // For iconSize 100, fabSize is 80 and the bottom margin is 180, which keeps the button
            // above the bottom bar that initBottomBar makes iconSize tall.
            int fabSize = 4 * iconSize / 5;
            FrameLayout.LayoutParams moveTopParams =
                    new FrameLayout.LayoutParams(fabSize, fabSize);
            moveTopParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            moveTopParams.setMargins(0, 0, fabSize / 2, iconSize + fabSize);
            moveTop.setLayoutParams(moveTopParams);
            // The list must exist before the init calls add to it, and their order fixes the page
            // positions 0, 1 and 2.
            pageViews = new ArrayList<>();
            initTopPage();
            initRecommendPage();
            initSamePage();
            initBottomBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterInit() {
        parentAdapter = new BaseRecyclerAdapter(pageViews);
        parentAdapter.initGroup(10);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setSmoothScrollbarEnabled(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin of iconSize leaves the bottom bar's height free below the scrolling
        // pages.
        layoutParams.setMargins(0, 0, 0, iconSize);
        parentRecyclerView.setLayoutParams(layoutParams);
        parentRecyclerView.setLayoutManager(mgr);
        parentRecyclerView.setAdapter(parentAdapter);
        parentRecyclerView.setHasFixedSize(true);
        parentRecyclerView.setEnableConflict(true);
        parentRecyclerView.setEnableParentChain(false);
        parentRecyclerView.setEnableChildChain(false);
        parentRecyclerView.addOnScrollListener(pageScrollListener);
        // Looks up the stored copy of this item by sid so that a fresh ware from the intent keeps
        // the saved collected flag and, when it has no short link of its own, the saved one.
        String sid = ware.getSid();
        Realm wareRealm = wareStore.realm;
        // Realm's checkIfValid throws if this instance is closed or used off its thread, so the
        // query below fails fast rather than silently.
        wareRealm.checkIfValid();
        RealmQuery query = new RealmQuery<>(wareRealm, WareBean.class);
        query.equalTo("sid", sid);
        WareBean old = (WareBean) query.findFirst();
        if (old != null) {
            ware.setCollected(old.isCollected());
            if (TextUtils.isEmpty(ware.getCrslink())) {
                String savedLink = old.getCrslink();
                // The literal text "null" counts as no link, just like an empty string.
                if (!TextUtils.isEmpty(savedLink) && !savedLink.equals("null")) {
                    ware.setCrslink(savedLink);
                }
            }
        }
        // Marks the item as browsed at the current time, then writes it asynchronously; the
        // returned task is kept in wareStore.browseTask.
        ware.setDtime(AppUtil.formatDate("yyyy-MM-dd HH:mm:ss"));
        ware.setBrowsed(true);
        wareStore.browseTask = wareStore.realm.executeTransactionAsync(new WareWriteTransaction(ware));
        // Runs after the merge so the button shows the stored collected state.
        refreshCollectButton();

        String detailSid = ware.getSid();
        QueryCallback listener = new DetailLoadCallback(this);
        Realm detailRealm = detailStore.realm;
        detailRealm.checkIfValid();
        // The stored detail rows are filtered by this item's sid in DetailStore.findDetailBySid,
        // and the result goes to DetailLoadCallback.
        new RealmQuery<>(detailRealm, DetailBean.class).findAllAsync()
                .addChangeListener(results -> DetailStore.findDetailBySid(detailSid, listener, results));
        // Action code 0 is logged when the screen opens; requestCouponLink logs code 1.
        ApiClient.logAction(0, ware.getSid());
    }

    @Override
    public void setupStatusBar() {
        ApiClient.setStatusBarTranslucent(this);
        ApiClient.setStatusBarMode(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoading();
    }

    /**
     * Always returns result code 123; the extra "reqcode" of 2019 is added only when the launching
     * intent carried "reqcode".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (getIntent().hasExtra("reqcode")) {
            intent.putExtra("reqcode", 2019);
        }
        setResult(123, intent);
        finish();
    }

    /**
     * The null check covers screens where no share or purchase was started yet.
     */
    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles back, purchase, collect, share and the three tab buttons; the click logs use code 1
     * for purchase, 2 for collect and 3 for share.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_back:
            case R.id.detail_backb:
                onBackPressed();
                break;
            case R.id.purchase:
                requestCouponLink();
                ApiClient.logClick(1, ware.getSid());
                break;
            case R.id.collect:
                // Flips the flag in memory first so the button updates at once, then persists the
                // same value by sid in an async transaction.
                boolean result = !ware.isCollected();
                ware.setCollected(result);
                refreshCollectButton();
                String sid = ware.getSid();
                wareStore.collectTask = wareStore.realm.executeTransactionAsync(
                        realm -> WareStore.setCollected(sid, result, realm),
                        new NullSafeCallback(null));
                ApiClient.logClick(2, ware.getSid());
                break;
            case R.id.share:
                loadingDialog = new ShareLoadingDialog(DetailActivity.this);
                loadingDialog.show();
                // Share starts a 5-second countdown with flag 1, matching the share case described
                // on ResultHolder.
                startCountdown(5, 1);
                String token = ware.getCtoken();
                String cslink = ware.getCrslink();
                // The link checked is crslink unless it is empty, then crllink. For example, with
                // crslink "" and crllink and ctoken both set, the menu opens at once; if that link
                // or ctoken is empty, conversion is requested and DetailConvertCallback takes
                // over.
                if (TextUtils.isEmpty(TextUtils.isEmpty(cslink) ? ware.getCrllink() : cslink)
                        || TextUtils.isEmpty(token)) {
                    ApiClient.convertLink(ware.getSid(), new DetailConvertCallback(this));
                } else {
                    dismissLoading();
                    showShareMenu(ware);
                }
                ApiClient.logClick(3, ware.getSid());
                break;
            case R.id.rb_bb:
            // Both the first tab and up_iv check the first tab before scrolling, so the tab state
            // is right even before scroll events arrive.
            case R.id.up_iv:
                bbRb.setChecked(true);
                parentRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.rb_xq:
                // The detail tab jumps without animation, while the other two tabs scroll
                // smoothly.
                parentRecyclerView.scrollToPosition(1);
                break;
            case R.id.rb_tj:
                parentRecyclerView.smoothScrollToPosition(2);
                break;
            default:
                break;
        }
    }

    /**
     * Receives clicks from views registered with this listener: the coupon button (logged as code
     * 0) and the detail toggle row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCoupon:
                requestCouponLink();
                ApiClient.logClick(0, ware.getSid());
                break;
            case R.id.layoutDetailToggle:
                // Flipping the box fires onCheckedChanged, which shows, loads or hides the detail
                // images.
                toggleBox.setChecked(!toggleBox.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * The three share buttons open ShareBaobeiActivity with channel 0, 1 or 2 and the item as
     * JSON; the link and token buttons copy to the clipboard and leave the dialog open when there
     * is nothing to copy.
     */
    public final void showShareMenu(final WareBean ware) {
        ShareOptionsDialog mDialog = new ShareOptionsDialog(DetailActivity.this);
        mDialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_btn_all:
                        Intent intent = new Intent(DetailActivity.this, ShareBaobeiActivity.class);
                        intent.putExtra("channel", 0);
                        intent.putExtra("bean", JSON.toJSONString(ware));
                        startActivity(intent);
                        mDialog.dismiss();
                        break;
                    case R.id.share_btn_moment:
                        Intent shareIntent = new Intent(DetailActivity.this, ShareBaobeiActivity.class);
                        shareIntent.putExtra("channel", 1);
                        shareIntent.putExtra("bean", JSON.toJSONString(ware));
                        startActivity(shareIntent);
                        mDialog.dismiss();
                        break;
                    case R.id.share_btn_wechat:
                        Intent sintent = new Intent(DetailActivity.this, ShareBaobeiActivity.class);
                        sintent.putExtra("channel", 2);
                        sintent.putExtra("bean", JSON.toJSONString(ware));
                        startActivity(sintent);
                        mDialog.dismiss();
                        break;
                    case R.id.share_btn_link:
                        String link = ware.getCrslink();
                        // Uses the short link when present and otherwise falls back to the long
                        // one.
                        if (TextUtils.isEmpty(link)) {
                            link = ware.getCrllink();
                        }
                        if (!TextUtils.isEmpty(link)) {
                            ApiClient.copyToClipboard(DetailActivity.this, link);
                            AppUtil.showToast("链接已复制");
                            mDialog.dismiss();
                        }
                        break;
                    case R.id.share_btn_token:
                        String token = ware.getCrtoken();
                        // The token is rejected when it is empty, equals "无" or equals the literal
                        // "null".
                        if (!TextUtils.isEmpty(token) && !token.equals("无") && !token.equals("null")) {
                            ApiClient.copyToClipboard(DetailActivity.this, token);
                            AppUtil.showToast("淘口令已复制");
                            mDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mDialog.show();
    }

    /**
     * Checked shows the cached images, builds the cache from detail, or requests the detail when
     * none is loaded; unchecked empties the list.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // change to check detail images
            if (detailImages == null || detailImages.size() <= 0) {
                if (detail != null && detail.getItem_detail() != null
                        && detail.getItem_detail().size() > 0) {
                    // subList over the full range gives a view of the whole detail list, so the
                    // cache follows that list rather than a copy.
                    detailImages = detail.getItem_detail().subList(0,
                            detail.getItem_detail().size());
                    detailImageAdapter.setNewData(detailImages);
                } else {
                    // try to reload the detail images
                    ApiClient.requestItemDetail(ware.getSid(),
                            ware.getMtype(),
                            false,
                            new DetailItemsCallback(this));
                }
            } else {
                detailImageAdapter.setNewData(detailImages);
            }
        } else {
            // hide detail images
            detailImageAdapter.setNewData(null);
        }
    }

    @Override
    public void onPageSelected(int i) {
    }

    /**
     * The index label is refreshed on scroll rather than on selection. For example, position 2 of
     * 5 images shows "3/5", and a null list shows "n/0".
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            if (pageIndexText != null) {
                int totalIndex = smallImages == null ? 0 : smallImages.size();
                pageIndexText.setText((position + 1) + "/" + totalIndex);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Turns a 0 to 255 channel value into a 0 to 1 fraction rounded to two decimals; for example,
     * 128 gives 0.50196, formatted as "0.50" and parsed as 0.5. US symbols force a dot so
     * parseFloat does not fail in comma-decimal locales.
     */
    public final float toAlpha(int color) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(format.format((float) color / 255f));
    }

    /**
     * Tracks the total scroll offset, fades the header against the back icon and keeps the tab
     * selection in line with the visible page.
     */
    public RecyclerView.OnScrollListener pageScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On every state change, the move-top button is hidden while scrollY is under two
            // screen heights and shown beyond. For example, with screenHeight 2000, 3999 hides it
            // and 4000 shows it.
            if (scrollY < 2 * screenHeight) {
                onScrolledNearEnd();
            } else {
                onScrolledFar();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollY is the running sum of every dy reported since the listener was attached.
            scrollY += dy;
            int detailY = detailPage.getMeasuredHeight();
            int recommendY = recommendPage.getMeasuredHeight() + detailY;
            int anchor = iconSize * 3;

            // Alpha is a quarter of the offset, snapped at the ends: scrollY 600 gives 150, 1000
            // gives 250, which is at least 244.8, so it becomes 255, and 40 gives 10, which is at
            // most 10.2, so it becomes 0.
            int alpha = scrollY / 4;
            if (alpha >= 255 * 0.96) {
                alpha = 255;
            } else if (alpha <= 255 * 0.04) {
                alpha = 0;
            }
            if (alpha != 0 || alpha != 255) {
                // The back icon gets the inverse alpha, so it fades out as the header fades in,
                // and each animation starts from the previous headAlpha.
                back.startAnimation(createFadeAnimation(255 - headAlpha, 255 - alpha));
                headLayout.startAnimation(createFadeAnimation(headAlpha, alpha));
            }
            // Remembered so the next scroll event animates from this value.
            headAlpha = alpha;
            // Each tab switches three icon heights before its page boundary. For example, with
            // detailY 2400, recommendY 5400 and iconSize 100, scrollY of 5100 or more checks tjRb,
            // 2100 or more checks xqRb, and anything less checks bbRb; the isChecked tests avoid
            // re-checking a button that is already checked.
            if (scrollY >= recommendY - anchor) {
                if (!tjRb.isChecked()) {
                    tjRb.setChecked(true);
                }
            } else if (scrollY >= detailY - anchor) {
                if (!xqRb.isChecked()) {
                    xqRb.setChecked(true);
                }
            } else {
                if (!bbRb.isChecked()) {
                    bbRb.setChecked(true);
                }
            }
        }
    };

    @Override
    public void onScrolledFar() {
        if (moveTop != null) {
            moveTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolledNearEnd() {
        if (moveTop != null) {
            moveTop.setVisibility(View.GONE);
        }
    }

    /**
     * Running scroll offset of the parent list, updated only by pageScrollListener.
     */
    public int scrollY;
    /**
     * Header alpha last applied, in 0 to 255, used as the next fade's start.
     */
    public int headAlpha = 0;

    /**
     * Zero duration with fillAfter makes the animation an instant alpha change that stays applied
     * after it ends.
     */
    public final AlphaAnimation createFadeAnimation(int preAlpha, int curAlpha) {
        AlphaAnimation animation = new AlphaAnimation(toAlpha(preAlpha), toAlpha(curAlpha));
        animation.setDuration(0);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Inflates the first page, finds its views, and builds the square image pager, title, prices,
     * commission label, coupon button and detail toggle from ware.
     */
    public final void initTopPage() {
        detailPage = getLayoutInflater().inflate(R.layout.page_detail_info, null);
        pageViews.add(detailPage);
        pagerLayout = findChildView(detailPage, R.id.layoutImagePager);
        imagePager = findChildView(detailPage, R.id.detailImagePager);
        pageIndexText = findChildView(detailPage, R.id.textPageIndex);
        titleText = findChildView(detailPage, R.id.textTitle);
        priceText = findChildView(detailPage, R.id.textPrice);
        originalPriceText = findChildView(detailPage, R.id.textOriginal);
        salesText = findChildView(detailPage, R.id.textSales);
        commissionText = findChildView(detailPage, R.id.textCommission);
        shopIcon = findChildView(detailPage, R.id.imageShopIcon);
        shopNameText = findChildView(detailPage, R.id.textShopName);
        fansText = findChildView(detailPage, R.id.textFansCount);
        descScoreText = findChildView(detailPage, R.id.textDescScore);
        descLevelText = findChildView(detailPage, R.id.textDescLevel);
        servScoreText = findChildView(detailPage, R.id.textServScore);
        servLevelText = findChildView(detailPage, R.id.textServLevel);
        postScoreText = findChildView(detailPage, R.id.textPostScore);
        postLevelText = findChildView(detailPage, R.id.textPostLevel);
        couponButton = findChildView(detailPage, R.id.textCoupon);
        toggleBox = findChildView(detailPage, R.id.checkDetail);
        // image pager
        pagerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        imagePagerAdapter = new ImagePagerAdapter();
        imagePager.setAdapter(imagePagerAdapter);
        // Autoplay is decided from smallImages as read in readScreenSize; refreshImages calls this
        // again if more images arrive.
        updateImagePager();
        imagePager.addOnPageChangeListener(this);
        RelativeLayout.LayoutParams indexParams =
                new RelativeLayout.LayoutParams(iconSize, iconSize / 2);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indexParams.setMargins(0, 0, iconSize / 2, iconSize / 2);
        pageIndexText.setLayoutParams(indexParams);
        GradientDrawable indexbgd = new GradientDrawable();
        indexbgd.setColor(Color.parseColor("#50000000"));
        indexbgd.setCornerRadius(100);
        pageIndexText.setBackground(indexbgd);
        // mtype 0 picks one tag icon and any other value picks the other; the icon is drawn
        // iconSize/3 square.
        int resId = ware.getMtype() == 0 ? R.mipmap.tag_taobao : R.mipmap.tag_tmall;
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, iconSize / 3, iconSize / 3);
        CenteredImageSpan span = new CenteredImageSpan(drawable, 0);
        // The span covers only index 0, so the image replaces the first space and the second space
        // separates it from the name.
        SpannableString span_title = new SpannableString("  " + ware.getSname());
        span_title.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(span_title);
        titleText.setCustomSelectionActionModeCallback(actionCallback);
        float coupon = ware.getCoupon();
        float couponPrice = ApiClient.priceAfterCoupon(ware.getSprice(), coupon);
        SpannableStringBuilder builder = new SpannableStringBuilder("券后价￥");
        String stext = ApiClient.formatPrice(couponPrice);
        builder.append(stext);
        // "券后价￥" is four characters, so bold starts at index 3 on "￥". The size span starts at
        // index 4 and ends at the decimal point, since the dot's index in stext plus 4 is its
        // index in builder. For example, "19.90" enlarges only "19"; with no dot, it runs to the
        // end.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(25, true), 4, stext.indexOf(".") < 0
                ? builder.length() : stext.indexOf(".") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(builder);
        String foot = ware.getMtype() == 0 ? "淘宝" : "天猫";
        // Shows sprice when there is a coupon and syprice otherwise, in both cases struck through.
        originalPriceText.setText(foot + "价:" + ApiClient.formatPrice((coupon > 0)
                ? ware.getSprice() : ware.getSyprice()));
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        salesText.setText(ware.getSales() + "已购买");
        // When the check fails the label is removed; when it passes but fcode is 0 or less, the
        // label stays in the layout with empty text. The background is the commission color at
        // alpha 30 of 255.
        if (AppUtil.isAutoUpdateEnabled()) {
            int fcode = ware.getFcode();
            if (fcode > 0) {
                String commission = getResources().getString(
                        R.string.tip_commission, "￥" + AppUtil.formatPrice(fcode));
                commissionText.setText(commission);
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(8);
                drawable1.setColor(getResources().getColor(R.color.colorCommission));
                drawable1.setAlpha(30);
                commissionText.setBackground(drawable1);
            } else {
                commissionText.setText("");
            }
        } else {
            commissionText.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams iparams =
                new LinearLayout.LayoutParams(iconSize / 3, iconSize / 3);
        shopIcon.setLayoutParams(iparams);
        // The button is 90% of the screen wide with a 54:10 ratio; for a 1080-pixel screen, bw is
        // 972 and bh is 180.
        int bw = (int) (screenWidth * 0.9);
        int bh = bw * 10 / 54;
        int mg = iconSize / 5;
        RelativeLayout.LayoutParams btparams = new RelativeLayout.LayoutParams(bw, bh);
        btparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        btparams.setMargins(0, mg, 0, mg);
        couponButton.setLayoutParams(btparams);
        String couponText = ApiClient.formatPrice(ware.getCoupon());
        SpannableStringBuilder spanButton =
                new SpannableStringBuilder("￥" + couponText + "元优惠券");
        // The size span covers only the amount after "￥", indices 1 to length+1; for couponText
        // "5", only index 1 is enlarged.
        spanButton.setSpan(new AbsoluteSizeSpan(30, true), 1, couponText.length() + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        couponButton.setText(spanButton);
        couponButton.setPadding(iconSize, 0, 0, 0);
        couponButton.setOnClickListener(this);
        // The whole toggle row is clickable and forwards to onClick, which flips the checkbox.
        findChildView(detailPage, R.id.layoutDetailToggle).setOnClickListener(this);
        int btsize = (int) (iconSize * 0.4);
        RelativeLayout.LayoutParams boxp = new RelativeLayout.LayoutParams(btsize, btsize);
        boxp.addRule(RelativeLayout.CENTER_VERTICAL);
        boxp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        boxp.setMargins(0, 0, iconSize / 3, 0);
        toggleBox.setLayoutParams(boxp);
        toggleBox.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the second page; the adapter starts with detailImages, which is null at this point,
     * so the list stays empty until the checkbox is checked.
     */
    public final void initRecommendPage() {
        recommendPage = getLayoutInflater().inflate(R.layout.page_detail_recommend, null);
        pageViews.add(recommendPage);
        detailRecycler = findChildView(recommendPage, R.id.recyclerDetail);
        // set layout manager
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setSmoothScrollbarEnabled(true);
        mgr.setAutoMeasureEnabled(true);
        detailRecycler.setLayoutManager(mgr);
        detailRecycler.setHasFixedSize(true);
        // Nested scrolling is off so the parent list, not this child, drives scrolling.
        detailRecycler.setNestedScrollingEnabled(false);
        // set adapter
        detailImageAdapter = new ImageAdapter(R.layout.adapter_detail_image, detailImages);
        detailImageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        detailImageAdapter.isFirstOnly(true);
        detailImageAdapter.setEnableLoadMore(false);
        detailImageAdapter.disableLoadMoreIfNotFullPage(detailRecycler);
        detailRecycler.setAdapter(detailImageAdapter);
    }

    /**
     * Builds the third page and requests the first page of 100 similar items, whose reply goes to
     * DetailGuessLikeCallback.
     */
    public final void initSamePage() {
        View view = getLayoutInflater().inflate(R.layout.page_detail_same, null);
        pageViews.add(view);
        ImageView img = findChildView(view, R.id.imageSameTitle);
        // The title image is two fifths of the screen wide and centered, with half an icon height
        // above and below.
        LinearLayout.LayoutParams imgp = new LinearLayout.LayoutParams(2 * screenWidth / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imgp.setMargins(0, iconSize / 2, 0, iconSize / 2);
        imgp.gravity = Gravity.CENTER_HORIZONTAL;
        img.setLayoutParams(imgp);
        recommendRecycler = findChildView(view, R.id.recyclerSame);
        recommendRecycler.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setSmoothScrollbarEnabled(true);
        mgr.setAutoMeasureEnabled(true);
        recommendRecycler.setLayoutManager(mgr);
        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_adapter));
        recommendRecycler.addItemDecoration(divider);
        recommendRecycler.setHasFixedSize(true);
        recommendRecycler.setNestedScrollingEnabled(false);

        sameAdapter = new DetailSameAdapter(R.layout.adapter_deal, sameItems);
        sameAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        sameAdapter.isFirstOnly(true);
        sameAdapter.setEnableLoadMore(false);
        sameAdapter.disableLoadMoreIfNotFullPage(recommendRecycler);
        sameAdapter.setOnItemChildClickListener(this);
        recommendRecycler.setAdapter(sameAdapter);
        DetailGuessLikeCallback callback = new DetailGuessLikeCallback(this);
        ApiClient.request(new PageRequest(callback, 1, 100));
    }

    /**
     * Opens another DetailActivity for the tapped similar item, passing it as JSON in "data", the
     * same format readScreenSize parses; any exception, such as a stale position, is printed and
     * ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (sameItems != null && sameItems.size() > 0) {
                GuessLikeBean data = sameItems.get(position);
                if (data != null) {
                    WareBean wareBean = GuessLikeBean.parse(data);
                    if (wareBean != null) {
                        Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                        intent.putExtra("data", JSON.toJSONString(wareBean));
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the bottom bar to one icon height and styles the share and purchase buttons, each 35%
     * of the screen wide and 80% of an icon tall.
     */
    public final void initBottomBar() {
        FrameLayout.LayoutParams layp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, iconSize);
        layp.gravity = Gravity.BOTTOM;
        btmLayout.setLayoutParams(layp);
        // share panel
        int btw = (int) (screenWidth * 0.35);
        int bth = (int) (iconSize * 0.8);
        int tsize = iconSize / 3;
        // The collect button is refreshed here as well as in afterInit, so it is styled before the
        // stored flag is merged.
        refreshCollectButton();
        LinearLayout.LayoutParams btlp = new LinearLayout.LayoutParams(btw, bth);
        btlp.gravity = Gravity.CENTER_VERTICAL;
        mShare.setLayoutParams(btlp);
        Drawable drawable = getResources().getDrawable(R.mipmap.bg_icon_share);
        drawable.setBounds(0, 0, tsize, tsize);
        // The four-character "icon" prefix is replaced by the IconSpan over indices 0 to 4, and
        // the two spaces separate it from the label.
        SpannableString span = new SpannableString("icon  " + getString(R.string.text_copy_share));
        span.setSpan(new IconSpan(drawable), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mShare.setText(span);
        int from = getResources().getColor(R.color.colorPrimary500);
        int to = getResources().getColor(R.color.colorBg500);
        GradientDrawable drawable1 = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{from, to});
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so share rounds its left
        // corners and purchase, below, rounds its right ones.
        drawable1.setCornerRadii(new float[]{bth, bth, 0, 0, 0, 0, bth, bth});
        mShare.setBackground(drawable1);
        // purchase panel
        LinearLayout.LayoutParams btlp2 = new LinearLayout.LayoutParams(btw, bth);
        btlp2.gravity = Gravity.CENTER_VERTICAL;
        btlp2.setMargins(0, 0, iconSize / 3, 0);
        mPurchase.setLayoutParams(btlp2);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.bg_icon_buy);
        drawable2.setBounds(0, 0, tsize, tsize);
        SpannableString span2 = new SpannableString("icon  " + getString(R.string.text_copy_buy));
        span2.setSpan(new IconSpan(drawable2), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPurchase.setText(span2);
        int from2 = getResources().getColor(R.color.colorButton);
        int to2 = getResources().getColor(R.color.colorGreen500);
        GradientDrawable drawable3 = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{from2, to2});
        drawable3.setCornerRadii(new float[]{0, 0, bth, bth, bth, bth, 0, 0});
        mPurchase.setBackground(drawable3);
    }

    /**
     * A null ware counts as not collected; the text, icon and color all follow the same flag.
     */
    public final void refreshCollectButton() {
        boolean isCollected = ware == null ? false : ware.isCollected();
        String add = isCollected ? "已" : "";
        String text = add + "收藏";

        int resId = isCollected ? R.mipmap.bg_status_collected : R.mipmap.bg_status_disconnect;
        int color = isCollected ? R.color.colorRed500 : R.color.textPrimary500;
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, iconSize / 3, iconSize / 3);
        mCollect.setCompoundDrawables(null, drawable, null, null);
        mCollect.setCompoundDrawablePadding(10);
        mCollect.setText(text);
        mCollect.setTextColor(getResources().getColor(color));
    }

    /**
     * Reads smallImages each time, so swapping the list in refreshImages changes the page count.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return smallImages == null ? 0 : smallImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(getApplicationContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
            try {
                String vlink = smallImages.get(position);
                if (!TextUtils.isEmpty(vlink)) {
                    if (!vlink.startsWith("http")) {
                        vlink = "https:" + vlink;
                    }
                    vlink += "_500x500";
                    ApiClient.loadImage(getApplicationContext(), vlink, view);
                }
            } catch (Exception e) {
            }
            // The view itself is the page key, which is why isViewFromObject compares identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Autoplay starts only with two or more images; with zero or one, boundary looping is turned
     * off instead.
     */
    public final void updateImagePager() {
        if (smallImages != null && smallImages.size() > 1) {
            imagePager.startAutoPlay();
        } else {
            imagePager.setBoundaryLooping(false);
        }
    }

    /**
     * With a short link already known, it opens at once; otherwise the link is converted first,
     * and the loading dialog stays up until the countdown ends or onStop dismisses it.
     */
    public final void requestCouponLink() {
        loadingDialog = new ShareLoadingDialog(this);
        loadingDialog.show();
        final String crslink = ware.getCrslink();
        if (!TextUtils.isEmpty(crslink)) {
            AppUtil.openTaobaoUrl(this, crslink);
        } else {
            String sid = ware.getSid();
            DataCallback<ConvertBean> callback = new DataCallback<ConvertBean>() {
                @Override
                public void onSuccess(ConvertBean data) {
                    // Success caches the token and both links on ware and in the store, then opens
                    // the short link.
                    String tbk_pwd = data.getTbk_pwd();
                    String coupon_short_url = data.getCoupon_short_url();
                    String coupon_click_url = data.getCoupon_click_url();
                    ware.setCrtoken(tbk_pwd);
                    ware.setCrslink(coupon_short_url);
                    ware.setCrllink(coupon_click_url);
                    openUrl(coupon_short_url);
                    if (wareStore != null) {
                        wareStore.updateLinks(sid, coupon_short_url, coupon_click_url, tbk_pwd);
                    }
                }

                @Override
                public void onFailure(int code, Exception e) {
                    // On failure, it falls back to the item's own click or list link through
                    // openCouponLink.
                    openCouponLink(DetailActivity.this);
                }
            };
            ApiClient.convertLink(sid, callback);
            // A 10-second countdown with flag 0, the coupon-link case on ResultHolder.
            startCountdown(10, 0);
            ApiClient.logAction(1, sid);
        }
    }

    public final void openUrl(String url) {
        AppUtil.openTaobaoUrl(this, url);
    }

    /**
     * Replaces the pager images only when the current list has at most one entry and the new one
     * has more; re-setting the adapter rebuilds the pages, and updateImagePager then starts
     * autoplay.
     */
    public static void refreshImages(DetailActivity activity, RealmList<String> list) {
        boolean needUpdate = false;
        if (activity.smallImages == null || activity.smallImages.size() <= 1) {
            if (list != null && list.size() > 1) {
                activity.smallImages = list.subList(0, list.size());
                needUpdate = true;
            }
        }
        if (needUpdate) {
            activity.imagePagerAdapter.notifyDataSetChanged();
            activity.imagePager.setAdapter(activity.imagePagerAdapter);
            activity.updateImagePager();
        }
    }

    /**
     * A positive coupon picks the cllink link and zero or less picks sllink.
     */
    public static void openCouponLink(DetailActivity activity) {
        float coupon = activity.ware.getCoupon();
        String slink = coupon > 0 ? activity.ware.getCllink() : activity.ware.getSllink();
        AppUtil.openTaobaoUrl(activity, slink);
    }

    /**
     * Custom selection menu for the title: copy takes the whole trimmed title rather than the
     * selection, which also drops the two leading spaces, and select-all selects the full text.
     */
    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        public Menu actionMenu;

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MenuInflater inflater = actionMode.getMenuInflater();
            inflater.inflate(R.menu.copy_text, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Kept so the copy action can close the menu afterwards.
            this.actionMenu = menu;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_copy:
                    String copyStr = titleText.getText().toString().trim();
                    ApiClient.copyToClipboard(DetailActivity.this.getApplicationContext(), copyStr);
                    AppUtil.showToast("已复制到剪切板");
                    actionMenu.close();
                    break;
                case R.id.menu_select_all:
                    Selection.selectAll((Spannable) titleText.getText());
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    };

    /**
     * Unlike onCheckedChanged, asks for the item detail with flag true and lets ShopInfoCallback
     * handle the reply.
     */
    public static void requestDetail(DetailActivity activity) {
        ApiClient.requestItemDetail(activity.ware.getSid(),
                activity.ware.getMtype(), true, new ShopInfoCallback(activity));
    }

    /**
     * Stores the detail and returns the same object so callers can keep using it inline.
     */
    public static DetailBean setDetail(DetailActivity activity, DetailBean detail) {
        activity.detail = detail;
        return detail;
    }

    public static void dismissLoadingFor(DetailActivity activity) {
        activity.dismissLoading();
    }

    public static void bindSellerFor(DetailActivity activity, SellerBean seller) {
        activity.bindSeller(seller);
    }

    /**
     * Generic return type lets callers assign any view type without a cast.
     */
    public <T extends View> T findChildView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Fills the shop header and matches each evaluation by type: "desc", "serv" or "post"; other
     * types are skipped. Each level must be an integer string, since parseInt throws on anything
     * else.
     */
    public final void bindSeller(SellerBean seller) {
        // shop's icon
        ApiClient.loadRoundImage(this, 5f, seller.getShopIcon(), shopIcon);
        shopNameText.setText(seller.getShopName());
        fansText.setText("粉丝:" + seller.getFans());
        List<EvalBean> evals = seller.getEvaluates();
        if (evals != null) {
            for (EvalBean eval : evals) {
                TextView display = null;
                if (eval.getType().equals("desc")) {
                    descScoreText.setText(eval.getScore());
                    descLevelText.setText(eval.getLevelText());
                    display = descLevelText;
                } else if (eval.getType().equals("serv")) {
                    servScoreText.setText(eval.getScore());
                    servLevelText.setText(eval.getLevelText());
                    display = servLevelText;
                } else if (eval.getType().equals("post")) {
                    postScoreText.setText(eval.getScore());
                    postLevelText.setText(eval.getLevelText());
                    display = postLevelText;
                }
                if (display != null) {
                    setLevelStyle(display, Integer.parseInt(eval.getLevel()));
                }
            }
        }
    }

    /**
     * Level 0 and -1 each get their own color, and every other value shares a third; the color
     * goes into a rounded background.
     */
    public final void setLevelStyle(TextView view, int level) {
        int color;
        switch (level) {
            case 0:
                color = R.color.textPrimary400;
                break;
            case -1:
                color = R.color.colorGreen500;
                break;
            default:
                color = R.color.textSecondary400;
                break;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(5);
        drawable.setColor(getResources().getColor(color));
        view.setBackground(drawable);
    }

    /**
     * What the countdown consumers read: the screen, and 0 (coupon link) or 1 (share).
     */
    public static class ResultHolder extends DetailHolder<Integer> {
        /**
         * Lets the countdown consumers reach the activity's fields and views.
         */
        public final DetailActivity outer;
        public final int resultCode;

        public ResultHolder(DetailActivity outer, int resultCode) {
            this.outer = outer;
            this.resultCode = resultCode;
        }
    }

    /**
     * The holder goes to the consumers at subscription, on each tick and on completion. Because
     * observeOn precedes doOnNext and doOnComplete, both run on the main thread.
     */
    public final void startCountdown(int seconds, int flag) {
        DetailHolder<Integer> holder = new ResultHolder(this, flag);
        // interval(0, 1) fires immediately and then once per second, and take(seconds) limits it to
        // exactly `seconds` ticks. For example, 5 gives ticks 0–4. The compose call ends the stream
        // when the activity stops.
        Flowable.interval(0, 1, TimeUnit.SECONDS).take(seconds)
                .map(aLong -> AppUtil.remainingSeconds(seconds, aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ObjectConsumer(holder))
                .doOnNext(new IntegerConsumer(holder))
                .doOnComplete(() -> AppUtil.handleDetailResult(holder))
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe();
    }

    /**
     * Closes the two Realm stores opened in readScreenSize; the null checks cover a destroy before
     * they were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wareStore != null) {
            wareStore.close();
        }
        if (detailStore != null) {
            detailStore.close();
        }
    }
}
