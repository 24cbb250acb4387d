/*
 * Base for the app's screens. onCreate locks the screen to portrait and then calls a fixed chain
 * of overridable hooks around inflation and view binding. On every resume it reads the clipboard,
 * at most once per two seconds, and clears it. It sends strict 13-character delimited codes to a
 * server-side smart search and all other text to a keyword dialog. Both dialogs report show,
 * confirm and close events, then open a detail or search screen. It also counts RecyclerView
 * scroll distance, draws empty, error and loading states into emptyText and loadingView, and
 * builds a clickable header view that opens a web page.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.ybq.android.spinkit.SpinKitView;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.SearchBean;
import com.solrero.core.bean.wxy.SmartSearchBean;
import com.solrero.coupon.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import app.coupon.core.net.callback.SearchResultCallback;
import app.coupon.core.dialog.KeywordSearchDialog;
import shared.module.core.dialog.DialogShowListener;
import shared.module.core.dialog.DialogConfirmListener;
import shared.module.core.dialog.DialogDismissListener;
import app.coupon.core.dialog.SmartSearchDialog;
import app.support.AppUtil;
import app.coupon.core.widget.dialog.ConfirmDialog;
import ui.dialog.DialogCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses must supply getLayoutId. Every other hook here has an empty or minimal default and
 * may be overridden.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * screenWidth and screenHeight stay 0 until readScreenSize copies them from CoreApplication
     * during onCreate.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Pixel size of the platform app-icon dimension, filled by readScreenSize. Subclasses derive
     * their button and bar sizes from it.
     */
    public int iconSize = 0;
    /**
     * Neither view is bound here. A subclass assigns them, and the status helpers do nothing while
     * emptyText is null.
     */
    public TextView emptyText;
    public SpinKitView loadingView;

    /**
     * 监听RecyclerView的滚动状态
     */
    public int scrollOffset = 0;
    /**
     * Set to the screen height in onCreate, so it is 0 before that. scrollOffset is the running
     * sum of every vertical dy, growing on downward scroll and shrinking on upward scroll.
     */
    public int scrollThreshold = 0;

    /**
     * onScrolled accumulates the distance, and each scroll state change (drag, settle, idle)
     * compares it with twice the threshold. Example: with screenHeight 1920 the limit is 3840. An
     * offset of 3000 calls onScrolledNearEnd and an offset of 4000 calls onScrolledFar.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (scrollOffset < scrollThreshold * 2) {
                onScrolledNearEnd();
            } else {
                onScrolledFar();
            }
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Empty hook, called on every scroll state change while the offset is under twice the
     * threshold, so it can fire several times for one fling.
     */
    public void onScrolledNearEnd() {

    }

    /**
     * Empty hook, the counterpart called once the offset reaches twice the threshold.
     */
    public void onScrolledFar() {

    }

    /**
     * 先于页面设置执行
     */
    public void preContentSetup() {

    }

    /**
     * 获取布局文件Id
     *
     * @return 布局ID
     */
    public abstract int getLayoutId();

    /**
     * 获取页面组件，并设置操作
     */
    public void setupViews() {

    }

    /**
     * 设置状态栏
     */
    public void setupStatusBar() {
        ApiClient.setStatusBarMode(this, true);
    }


    /**
     * Runs in onCreate after setContentView and binding but before setupViews. Overrides can
     * therefore touch bound views, and setupViews can rely on the sizes.
     */
    public void readScreenSize() {
        //获取屏幕大小
        screenWidth = CoreApplication.screenWidth;
        screenHeight = CoreApplication.screenHeight;
        //图标大小
        iconSize = (int) getResources().getDimension(android.R.dimen.app_icon_size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before any content is inflated, so the sizes read later are always
        // portrait ones.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // preContentSetup must come before setContentView. ButterKnife.bind must come after it,
        // because views have to exist before they can be bound.
        preContentSetup();
        setContentView(getLayoutId());
        setupStatusBar();
        ButterKnife.bind(this);
        // scrollThreshold comes from the same application-wide height that readScreenSize copies
        // next.
        scrollThreshold = CoreApplication.screenHeight;
        readScreenSize();
        // setupViews runs after the sizes are read and before afterInit, which is last and so can
        // use whatever setupViews built.
        setupViews();
        afterInit();

    }

    public void afterInit() {

    }

    //展示智能搜索弹框
    public final void showSmartSearchDialog(final int state, final WareBean bean) {
        // state 0 opens DetailActivity with the whole bean as JSON under "data". Any other state
        // opens SearchActivity with the bean's sname as "keyword". Confirm dismisses the dialog
        // first.
        final SmartSearchDialog dialog = new SmartSearchDialog(this, bean);
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onClose() {
                ApiClient.reportDialogEvent(getApplicationContext(), 4);
                ApiClient.initClipboard(BaseActivity.this);
                // On close the clipboard is overwritten with an empty plain-text clip, so
                // checkClipboard finds nothing to offer on the next resume.
                ApiClient.clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
            }

            @Override
            public void onShow() {
                ApiClient.reportDialogEvent(getApplicationContext(), 0);
                ApiClient.reportSearchEvent(0,bean.getSid());
            }

            @Override
            public void onConfirm() {
                ApiClient.reportSearchEvent(1,bean.getSid());
                dialog.dismiss();
                if (state == 0) {
                    ApiClient.reportDialogEvent(getApplicationContext(), 2);
                    Intent intent = new Intent(BaseActivity.this, DetailActivity.class);
                    intent.putExtra("data", JSON.toJSONString(bean));
                    startActivity(intent);
                } else {
                    ApiClient.reportDialogEvent(getApplicationContext(), 3);
                    Intent intent = new Intent(BaseActivity.this, SearchActivity.class);
                    intent.putExtra("keyword", bean.getSname());
                    startActivity(intent);
                }
            }
        };
        // Listeners are attached only when the dialog exposes a ConfirmDialog. Without one the
        // dialog still shows, but no callback runs and no event is reported.
        ConfirmDialog mDialog = dialog.confirmDialog;
        if (mDialog != null) {
            mDialog.setOnShowListener(new DialogShowListener(callback));
            mDialog.setButtonClickListener(com.solrero.core.R.id.search_smart_btn, new DialogConfirmListener(callback));
            mDialog.setOnDismissListener(new DialogDismissListener(callback));
        }
        dialog.show();
    }

    /**
     * Static bridge that the anonymous search callback uses to reach the dialog on a given
     * activity.
     */
    public static void dispatchShowSmartDialog(BaseActivity activity, int state, WareBean bean) {
        activity.showSmartSearchDialog(state, bean);
    }

    //触发智能搜索
    public void requestSmartSearch(final String token, boolean findSimilar) {
        SearchResultCallback callback = new SearchResultCallback() {
            @Override
            public void onFailure(int request, Exception error) {
                dispatchVagueSearch(BaseActivity.this, token);
            }

            @Override
            public void onSmartResult(SmartSearchBean smartBean) {
                super.onSmartResult(smartBean);
                WareBean bean = SmartSearchBean.parse(smartBean);
                dispatchShowSmartDialog(BaseActivity.this, 0, bean);

            }

            @Override
            public void onListResult(List<SearchBean> beans) {
                super.onListResult(beans);
                // A null or empty list shows no dialog and triggers no fallback, so nothing is
                // shown.
                if (beans != null && beans.size() > 0) {
                    SearchBean value = beans.get(0);
                    WareBean bean = SearchBean.parse(value);
                    dispatchShowSmartDialog(BaseActivity.this, 1, bean);
                }
            }
        };
        String rid = AppUtil.getCompactString();
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        // The version code sent is the fixed string "1005".
        String vscode = 1005 + "";
        String atype = "0";
        String sort = "total_sales_des";
        String utoken = AppUtil.randomUuid();
        // The signed token is derived from the clip token, rid, the sort key and today's date as
        // yyyy-MM-dd, so it differs from day to day for the same clip.
        String stoken = ApiClient.signToken(token, rid, sort, AppUtil.formatDate("yyyy-MM-dd"));
        // para carries the raw clip token, while the "token" parameter carries the signed value.
        String para = token;
        // findSimilar is sent as similar=1, otherwise 0.
        String similar = findSimilar ? "1" : "0";
        String onlysearch = "0";
        OkHttpUtils.post()
                .url("https://api.coupon-search.example/svc/api/v2/helps/search")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("atype", atype)
                .addParams("utoken", utoken)
                .addParams("token", stoken)
                .addParams("para", para)
                .addParams("rid", rid)
                .addParams("sort", sort)
                .addParams("similar", similar)
                .addParams("onlysearch", onlysearch)
                .build()
                .execute(callback);
    }

    public static void dispatchVagueSearch(BaseActivity activity, String keyword) {
        activity.showVagueSearchDialog(keyword);
    }

    //展示模糊搜索弹框
    public final void showVagueSearchDialog(final String keyword) {
        // Rejects null, empty and spaces-only text. Only ' ' is stripped for the check, so a
        // string of tabs or newlines still opens the dialog.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.replace(" ", ""))) {
            return;
        }
        // Event codes used here: show reports dialog 1 and search 2, confirm reports dialog 3 and
        // search 3, and close reports dialog 5 and search 4.
        final KeywordSearchDialog dialog = new KeywordSearchDialog(this, keyword);
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onShow() {
                ApiClient.reportDialogEvent(getApplicationContext(), 1);
                ApiClient.reportSearchEvent(2,keyword);
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                ApiClient.reportDialogEvent(getApplicationContext(), 3);
                ApiClient.reportSearchEvent(3,keyword);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SearchActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }

            @Override
            public void onClose() {
                ApiClient.reportDialogEvent(getApplicationContext(), 5);
                ApiClient.reportSearchEvent(4, keyword);
            }
        };

        ConfirmDialog mDialog = dialog.confirmDialog;
        if (mDialog != null) {
            mDialog.setOnShowListener(new DialogShowListener(callback));
            // Confirm is bound to the search_vague_sure button, so only that button leads to
            // SearchActivity.
            mDialog.setButtonClickListener(com.solrero.core.R.id.search_vague_sure, new DialogConfirmListener(callback));
            mDialog.setOnDismissListener(new DialogDismissListener(callback));
        }
        dialog.show();
    }


    /**
     * Maps 0 to the no-data text, 1 to the network-error text and 2 to the loading text. Any other
     * state keeps an empty string but still goes through showStatusMessage.
     */
    public void showEmptyState(int state) {
        String content = "";
        switch (state) {
            case 0:
                content = "暂无数据";
                break;
            case 1:
                content = "网络出错了";
                break;
            case 2:
                content = "数据加载中";
                break;
        }
        showStatusMessage(state, content);
    }

    /**
     * State 2 shows the spinner with no icon. Every other state hides the spinner and puts the
     * resId icon above the text. Any exception, such as an unusable resId, is printed and the view
     * is left as it was.
     */
    public void showStatusText(int state, int resId, String content) {
        try {
            if (emptyText != null) {
                if (state == 2) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    emptyText.setCompoundDrawables(null, null, null, null);
                } else {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    // This local value shadows the field and re-reads the icon dimension on each
                    // call.
                    int iconSize = (int) getResources().getDimension(android.R.dimen.app_icon_size);
                    Drawable drawable = getResources().getDrawable(resId);
                    // Bounds must be set because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws using the drawable's current bounds.
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    emptyText.setCompoundDrawablePadding(10);
                    emptyText.setCompoundDrawables(null, drawable, null, null);
                }
                emptyText.setText(content);
                emptyText.setTextColor(Color.parseColor("#c8c8c8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only state 0 gets the empty icon, and all other states get the error icon. State 2 also
     * passes one, which showStatusText ignores.
     */
    public void showStatusMessage(int state, String content) {
        int resId = 0;
        if (state == 0) {
            resId = R.mipmap.ic_state_empty;
        } else {
            resId = R.mipmap.ic_state_error;
        }
        showStatusText(state, resId, content);
    }

    /**
     * Hook called from onResume. A subclass that overrides it with an empty body turns clipboard
     * handling off for that screen.
     */
    public void checkClipboardOnResume() {
        try {
            checkClipboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkClipboardOnResume();
    }

    /**
     * Starts at 0, so the first check after launch always runs.
     */
    public long lastClipCheckTime = 0;

    /**
     * 检查剪切板内容
     */
    public void checkClipboard() {
        long currentTime = System.currentTimeMillis();
        // Example: a check at t=9000 ms followed by a resume at t=10000 gives 1000 < 2000, so the
        // second check is skipped.
        if ((currentTime - lastClipCheckTime) < 2000) {
            return;
        }
        // The time is stamped before the asynchronous read starts, so a resume within two seconds
        // is skipped even if the earlier read has not finished.
        lastClipCheckTime = System.currentTimeMillis();
        // The source emits at most one string, or completes without emitting when there is nothing
        // usable.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String clipString = "";
                try {
                    ApiClient.initClipboard(BaseActivity.this);
                    if (ApiClient.clipboard.hasPrimaryClip()) {
                        int itemNum = ApiClient.clipboard.getPrimaryClip().getItemCount();
                        if (itemNum > 0) {
                            // Only the first clip item's text is read. The clipboard is cleared as
                            // soon as that text is non-empty, so the same text is not handled on a
                            // later resume.
                            CharSequence clip = ApiClient.clipboard.getPrimaryClip().getItemAt(0).getText();
                            if (!TextUtils.isEmpty(clip)) {
                                ApiClient.clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                                clipString = clip.toString();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(clipString)) {
                    emitter.onNext(clipString);
                } else {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.LATEST)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            String clipContent = ApiClient.normalizeClipText(s);
                            int matched = 0;
                            String symbol;
                            // Text wrapped in the marker on both ends has every marker occurrence
                            // removed and always goes to the keyword dialog, because matched stays
                            // 0. Example: "$#$#$shoes$#$#$" becomes "shoes".
                            if (clipContent.startsWith("$#$#$") && clipContent.endsWith("$#$#$")) {
                                clipContent = clipContent.replaceAll("\\$#\\$#\\$", "");
                            } else {
                                // 13位、首尾为同一符号、中间为11位非纯数字的字母数字串时走智能搜索
                                if (clipContent.trim().length() == 13) {
                                    matched = 1;
                                    // Example: "#Ab3dE5fG7hJ#" has the same first and last
                                    // character and 11 mixed characters inside, so it goes to
                                    // smart search. "#12345678901#" is all digits and goes to the
                                    // keyword dialog.
                                    symbol = clipContent.substring(0, 1);
                                    if (clipContent.startsWith(symbol) && clipContent.endsWith(symbol)) {
                                        String trimText = clipContent.substring(1, clipContent.length() - 1).trim();
                                        if (trimText.length() != 11) {
                                            matched = 0;
                                        } else {
                                            // The negative lookahead rejects all-digit strings,
                                            // and matches() requires the whole 11 characters to
                                            // fit the pattern.
                                            Pattern pattern = Pattern.compile("(?!^\\d+$)[A-Za-z0-9]{11}");
                                            Matcher matcher = pattern.matcher(trimText);
                                            if (!matcher.matches()) {
                                                matched = 0;
                                            }
                                        }
                                    } else {
                                        matched = 0;
                                    }
                                }
                            }

                            if (matched > 0) {
                                // The full clip, including its delimiter characters, is sent with
                                // findSimilar off.
                                requestSmartSearch(clipContent, false);
                            } else {
                                //触发模糊搜索
                                showVagueSearchDialog(clipContent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    /**
     * Builds a relative layout that wraps a centered vertical column: a small logo above a row
     * holding a gray label and a red link text. A click anywhere on the header opens the web page
     * from AppUtil.getDecodedString and reports page event 0.
     */
    public View buildHeaderView() {
        //加载头部
        RelativeLayout headerLayout = new RelativeLayout(this);
        headerLayout.setPadding(0, 5, 0, 0);
        headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout headerChild = new LinearLayout(this);
        headerChild.setOrientation(LinearLayout.VERTICAL);
        headerChild.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams headerChildParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout.addView(headerChild, headerChildParams);
        //添加logo
        int iconWidth = (int) getResources().getDimension(android.R.dimen.app_icon_size);
        // This local value shadows the field and uses a third of the icon dimension, for example
        // 144 px giving a 48 px logo.
        int iconSize = iconWidth / 3;
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        logoParams.setMargins(0, 10, 0, 5);
        ImageView logoView = new ImageView(this);
        logoView.setImageResource(R.mipmap.ic_faq_logo);
        headerChild.addView(logoView, logoParams);
        //文本
        LinearLayout textHeaderLayout = new LinearLayout(this);
        textHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
        textHeaderLayout.setGravity(Gravity.CENTER);
        headerChild.addView(textHeaderLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 5, 0, 10);
        TextView titleText = new TextView(this);
        titleText.setText("我是有底线的 ");
        titleText.setTextColor(Color.LTGRAY);
        titleText.setTextSize(12);
        textHeaderLayout.addView(titleText, textParams);

        //查看省钱攻略
        TextView textLink = new TextView(this);
        textLink.setText(" [查看省钱攻略]");
        textLink.setTextColor(getResources().getColor(R.color.red_price));
        textLink.setTextSize(12);
        textHeaderLayout.addView(textLink, textParams);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startWebActivity(BaseActivity.this, H5PageActivity.class, "省钱攻略", AppUtil.getDecodedString(), true);
                ApiClient.reportPageEvent(0,"BaseActivity");
            }
        });
        return headerLayout;
    }


}
