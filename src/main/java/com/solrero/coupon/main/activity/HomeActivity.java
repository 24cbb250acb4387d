/*
 * Hosts the main screen: a bottom RadioGroup whose three buttons swap HomeFragment, TypeFragment
 * and one of two center fragments into home_container, with a badge on the center button showing
 * unreadCount. setupViews and afterInit read groupHeight, presenter and the intent extras that
 * readScreenSize sets, so readScreenSize must run before them. afterInit starts network requests,
 * the permission flow and retention analytics. A denied-permission callback then reports daily
 * activation and may show a one-time dialog. Static helpers take the activity as a parameter and
 * drive the update, recommendation and exit dialogs, and the message field shapes both the
 * back-press dialog and showAssortAd.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.solrero.core.CoreApplication;
import com.solrero.core.R;
import com.solrero.core.bean.AssortBean;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.bean.SmallAssortBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.ConvertBean;
import com.solrero.core.view.button.BadgeButton;
import com.solrero.coupon.main.fragment.CenterFanliFragment;
import com.solrero.coupon.main.fragment.CenterNoFanliFragment;
import com.solrero.coupon.main.fragment.HomeFragment;
import com.solrero.coupon.main.fragment.TypeFragment;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import app.support.util.layout.LayoutParamsUtil;
import shared.module.core.net.SearchBugCallback;
import shared.module.core.net.callback.ConvertErrorCallback;
import shared.module.core.dialog.NewUserGuideDialog;
import shared.module.core.dialog.RecommendDialog;
import shared.module.core.dialog.NewFunctionDialog;
import shared.module.core.dialog.ExitDialog;
import app.dialog.ExitMessageDialog;
import app.dialog.UpdateDialog;
import shared.module.core.dialog.DialogShowListener;
import shared.module.core.dialog.DialogConfirmListener;
import shared.module.core.dialog.DialogDismissListener;
import app.storage.TodayActiveRepository;
import app.storage.MessageStore;
import app.storage.MessageSaver;
import app.support.AppUtil;
import ui.dialog.DialogCallback;
import app.coupon.core.widget.dialog.ConfirmDialog;
import app.callback.HomeMessageExitListener;
import app.callback.HomeActivateCallback;
import app.callback.HomeVersionCallback;
import app.callback.HomeUpdateListener;
import app.callback.HomeRecommendCallback;
import app.callback.HomeFirstEnterListener;
import app.callback.HomeNewUserGuideListener;
import app.callback.HomeMessageCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * Unread count shown on the center tab badge; setting it alone does not redraw the badge,
     * which only refreshUnread (called from onResume) does.
     */
    public int unreadCount;
    public RadioGroup mGroup;
    public RadioButton mainBtn;
    public BadgeButton msgBtn;
    /**
     * Tab fragments keyed by their RadioButton view id, so onCheckedChanged can pass the checked
     * id straight to get(); filled once in setupViews.
     */
    public SparseArray<Fragment> fragments;
    /**
     * Height of the tab bar, one twelfth of screenHeight; e.g. 1920 px gives 160 px.
     */
    public int groupHeight;

    public HomeFragment homeFragment;

    public TypeFragment typeFragment;

    public CenterFanliFragment centerFanliFragment;

    public RadioButton typeBtn;

    public CenterNoFanliFragment centerNoFanliFragment;

    /**
     * Intent extras read in readScreenSize: homeAskey goes to HomeFragment.newInstance, and
     * assortData goes to TypeFragment.newInstance and is parsed as a JSON array of AssortBean by
     * showAssortAd.
     */
    public String homeAskey;
    public String assortData;

    /**
     * Created in readScreenSize and used by afterInit to load the latest message and by the
     * recommend dialog to save one; closed in onDestroy.
     */
    public MessageStore presenter;

    /**
     * When non-null, onBackPressed tries an item exit dialog built from it, and showAssortAd
     * compares its date with today.
     */
    public MessageBean message;
    public List<MessageBean> messages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void preContentSetup() {
        super.preContentSetup();
    }

    @Override
    public void setupStatusBar() {
        ApiClient.setLightStatusBar(this);
        ApiClient.setTransparentStatus(this, true);
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        groupHeight = screenHeight / 12;
        presenter = new MessageStore();

        Intent intent = getIntent();
        // Absent extras stay null; the fragment factories then receive null, and showAssortAd
        // treats null data as empty.
        if (intent != null) {
            assortData = intent.getStringExtra("assort_data");
            homeAskey = intent.getStringExtra("home_askey");
        }
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void checkClipboardOnResume() {
        RadioGroup radioGroup = this.mGroup;
        // Only the main tab runs the base clipboard check; before the views are bound mGroup is
        // null and the main tab is assumed, so the check still runs.
        int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : R.id.home_tab_main;
        if (checkedId == R.id.home_tab_main) {
            super.checkClipboardOnResume();
        }
    }

    @Override
    public void setupViews() {
        Drawable drawable;

        // Full-width bar of groupHeight, centered in its RelativeLayout parent.
        RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight);
        prm.addRule(RelativeLayout.CENTER_IN_PARENT);
        mGroup.setLayoutParams(prm);
        mGroup.setOnCheckedChangeListener(this);

        // Icons go in the bottom slot of each button, below its text.
        drawable = getTabIcon(0);
        mainBtn.setCompoundDrawables(null, null, null, drawable);

        drawable = getTabIcon(1);
        typeBtn.setCompoundDrawables(null, null, null, drawable);

        drawable = getTabIcon(2);
        msgBtn.setCompoundDrawables(null, null, null, drawable);

        // Keys must match the button ids seen in onCheckedChanged; the center tab key is also
        // msgBtn's id.
        fragments = new SparseArray<Fragment>();
        homeFragment = HomeFragment.newInstance(homeAskey);
        fragments.append(R.id.home_tab_main, homeFragment);

        typeFragment = TypeFragment.newInstance(assortData);
        fragments.append(R.id.home_tab_type, typeFragment);

        // Only one of the two center fragments is created, chosen by
        // AppUtil.isAutoUpdateEnabled(); the other field stays null.
        if (AppUtil.isAutoUpdateEnabled()) {
            centerFanliFragment = new CenterFanliFragment();
            fragments.append(R.id.home_tab_center, centerFanliFragment);
        } else {
            centerNoFanliFragment = new CenterNoFanliFragment();
            fragments.append(R.id.home_tab_center, centerNoFanliFragment);
        }
        // Shows the home tab first; later tab changes replace it through onCheckedChanged.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragments.get(R.id.home_tab_main)).commit();
    }

    /**
     * Maps tab index 0, 1 and 2 to the home, type and center icons; any other index falls back to
     * the home icon. setBounds is required because setCompoundDrawables draws with the drawable's
     * existing bounds. Each icon is a square of screenHeight / 14, e.g. 137 px on a 1920 px
     * screen.
     */
    public final Drawable getTabIcon(int index) {
        Drawable drawable;
        int icon;
        if (index == 0) {
            icon = R.drawable.tab_home;
        } else if (index == 1) {
            icon = R.drawable.tab_type;
        } else if (index == 2) {
            icon = R.drawable.tab_center;
        } else {
            icon = R.drawable.tab_home;
        }
        drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, screenHeight / 14, screenHeight / 14);
        return drawable;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each check change replaces the container content with the fragment kept for that button
        // id, so tabs reuse the same fragment instances.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragments.get(checkedId)).commit();
    }

    @Override
    public void afterInit() {
        // Startup work runs in this order: a search-bug POST, the permission flow, loading the
        // latest message through presenter, then recording an app open with code 0.
        requestSearchBug();
        requestPermissions();
        presenter.loadLatest(new HomeMessageCallback(this));
        ApiClient.recordAppOpen(this, 0);

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Missing preferences or a missing key give 0, which makes dayCount far above 30, so no
        // event is sent.
        long firstinstalltime = sp != null ? sp.getLong("firstapp", 0) : 0;
        // Whole days since first install: 36 hours is 129,600,000 ms divided by 86,400,000, giving
        // 1, so the event value is "1日留存".
        int dayCount = (int) ((System.currentTimeMillis() - firstinstalltime) / (1000 * 60 * 60 * 24));
        // Retention is reported only for days 1 to 30; day 0 and later days are skipped.
        if (dayCount > 0 && dayCount <= 30) {
            Map<String, String> params = ApiClient.getEventParams(this);
            params.put("preserve", (dayCount + "日留存"));
            MobclickAgent.onEvent(this, "preserve", params);
        }

        // Version check: POST to updateCheck with debug flag 0, client type 0, the channel id and
        // version code 1005; HomeVersionCallback handles the reply.
        String versionCode = "1005";
        String channel = AppUtil.getChannel();
        int isdebug = 0;
        int ctype = 0;
        HomeVersionCallback callback = new HomeVersionCallback(this);
        String url = ("https://api.shop-service.example/svc/api/v1/clients/updateCheck/" + isdebug);
        OkHttpUtils.post().url(url).addParams("ctype", ctype + "").addParams("cid", channel).addParams("vs", versionCode + "").build().execute(callback);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to ApiClient.dispatchPermissionResult with this activity as
        // the receiver. requestPermissions takes the same path when everything is already granted.
        ApiClient.dispatchPermissionResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    /**
     * Requested together under request code 1024.
     */
    public String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.SYSTEM_ALERT_WINDOW"};

    /**
     * Request code 1024 matches the code passed to requestPermissions and dispatchPermissionResult
     * below.
     */
    @AfterPermissionGranted(1024)
    public void permissionCheckCallback() {
    }

    /**
     * Calls permissionCheckCallback directly when all permissions are held. Otherwise it checks
     * again through a PermissionHelper, and either reports every permission as granted or shows a
     * rationale dialog with confirm and cancel buttons before the system request. Each call
     * receives its own clone of the array.
     */
    public void requestPermissions() {
        if (ApiClient.hasPermissions(this, permissions)) {
            permissionCheckCallback();
        } else {
            String[] permissions = this.permissions;
            PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
            String[] perms = permissions.clone();
            if (ApiClient.hasPermissions(helper.getContext(), perms.clone())) {
                // already granted: report every permission as granted to the host
                Object host = helper.getHost();
                String[] granted = perms.clone();
                // Builds a result array of the same length with every entry PERMISSION_GRANTED,
                // shaped like a system result.
                int[] grantResults = new int[granted.length];
                for (int i = 0; i < granted.length; i++) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }
                ApiClient.dispatchPermissionResult(1024, granted, grantResults, new Object[]{host});
            } else {
                helper.requestPermissions("开启权限获取最新的优惠信息", "确定", "取消", R.style.PermissionAlertTheme, 1024, perms.clone());
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // The activation report and the one-time dialog below run separately: a failure while
        // setting up the report is printed and does not stop the dialog.
        try {
            ApiClient.prepareHome(this);
            TodayActiveRepository dao = new TodayActiveRepository();
            // The emitter completes only when no record for today exists; otherwise it neither
            // emits nor completes, so the report in doOnComplete is skipped.
            Flowable.create(emitter -> {
                if (dao.findTodayActive() == null) {
                    emitter.onComplete();
                }
            }, BackpressureStrategy.LATEST).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                HomeActivateCallback callback = new HomeActivateCallback(HomeActivity.this, dao);
                try {
                    int versionCode = 1005;
                    String vscode = versionCode + "";
                    String cid = AppUtil.getChannel();
                    String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
                    String date = AppUtil.formatDate("yyyy-MM-dd");
                    // The token is ApiClient.sign over the same values sent as vscode, cid and
                    // imei plus today's date, so the sent values must match what was signed.
                    String token = ApiClient.sign(new String[]{vscode, cid, imei, date});
                    String url = "https://api.shop-service.example/svc/api/v1/datas/uv";
                    OkHttpUtils.post().url(url).addParams("cid", cid).addParams("imei", imei).addParams("token", token).addParams("vscode", vscode).build().execute(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the request is queued, and also when building the request threw.
                ApiClient.recordAppOpen(getApplicationContext(), 2);
            }).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // 0 means the new-function dialog has not been shown; after showing it, ApiClient.saveInt
        // stores 1 under the same key.
        int firstLaunch = sp != null ? sp.getInt("new_function_dialog", 0) : 0;
        if (firstLaunch == 0) {
            NewFunctionDialog dialog = new NewFunctionDialog(this);
            DialogCallback callback = new HomeFirstEnterListener(this);
            ConfirmDialog confirmDialog = dialog.confirmDialog;
            if (confirmDialog != null) {
                confirmDialog.setOnShowListener(new DialogShowListener(callback));
                // Clicks on image_dialog_btn go to dialog.handleButton with the same callback that
                // receives the show and dismiss events.
                confirmDialog.setButtonClickListener(R.id.image_dialog_btn, view -> dialog.handleButton(callback, view));
                confirmDialog.setOnDismissListener(new DialogDismissListener(callback));
            }
            dialog.show();
            ApiClient.saveInt(getApplicationContext(), "new_function_dialog", 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the badge with whatever unreadCount holds, picking up changes made while the
        // activity was paused.
        refreshUnread();
    }

    public void refreshUnread() {
        msgBtn.setUnreadMessage(unreadCount);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
    }

    /**
     * If the package named by AppUtil.getShortDecodedString() is installed and is not this app,
     * launches it in a new task and ends the process with System.exit(0). A failed launch is
     * swallowed and the exit still happens, so the update dialog is reached only when that
     * condition is false. In that case it shows UpdateDialog, with HomeUpdateListener on its
     * button and its show and dismiss events, then sets dialog status 0.
     */
    public static void showUpdateDialog(HomeActivity activity, String schemeType) {
        if (!activity.getPackageName().equals(AppUtil.getShortDecodedString()) && AppUtil.isPackageInstalled(activity, AppUtil.getShortDecodedString())) {
            //运行App
            try {
                String appKey = AppUtil.getShortDecodedString();
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(appKey);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
            System.exit(0);
        }
        UpdateDialog dialog = new UpdateDialog(activity);
        HomeUpdateListener listener = new HomeUpdateListener(activity, dialog, schemeType);
        ConfirmDialog confirmDialog = dialog.confirmDialog;
        if (confirmDialog != null) {
            confirmDialog.setButtonClickListener(R.id.update_btn, new DialogConfirmListener(listener));
            confirmDialog.setOnShowListener(new DialogShowListener(listener));
            confirmDialog.setOnDismissListener(new DialogDismissListener(listener));
        }
        dialog.show();
        ApiClient.setDialogStatus(activity, 0);
    }

    /**
     * Records stat 5 and sets dialog status 1 before opening the URL.
     */
    public static void openBrowser(HomeActivity activity, String url) {
        ApiClient.recordStat(activity.getApplicationContext(), 5);
        ApiClient.setDialogStatus(activity, 1);
        try {
            Uri uri = Uri.parse(url);
            // Tries any app that handles ACTION_VIEW for the URL. If starting it throws, retries
            // with an explicit component for the stock browser in a new task, and a failure there
            // is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            // fall back to the stock browser
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            activity.startActivity(intent);
        }
    }

    /**
     * Converts the item through ApiClient.convertLink using its sid and shows the recommend dialog
     * either way. On success the four link fields are copied when the result is non-null; on error
     * the item is shown unchanged.
     */
    public final void fetchConvertLink(WareBean ware) {
        ApiClient.convertLink(ware.getSid(), new ConvertErrorCallback() {
            @Override
            public void onSuccess(ConvertBean convert) {
                super.onSuccess(convert);
                if (convert != null) {
                    ware.setCrllink(convert.getCoupon_click_url());
                    ware.setCrslink(convert.getCoupon_short_url());
                    ware.setSllink(convert.getSclick_url());
                    ware.setCrtoken(convert.getTbk_pwd());
                }
                LayoutParamsUtil.newBuilder("每日推荐高佣转链：").append(ware.getCrslink()).toString();
                showWareDialog(HomeActivity.this, ware);
            }

            @Override
            public void onError(int errcode, Exception throwable) {
                showWareDialog(HomeActivity.this, ware);
            }
        });
    }

    public static void showWareDialog(HomeActivity activity, WareBean ware) {
        activity.showRecommendDialog(ware);
    }

    public final void showRecommendDialog(WareBean ware) {
        // The item is serialized to JSON and read back as a MessageBean, so fields with matching
        // names carry over; the same JSON is passed to DetailActivity.
        String json = JSON.toJSONString(ware);
        MessageBean messageBean = JSON.parseObject(json, MessageBean.class);
        RecommendDialog dialog = new RecommendDialog(HomeActivity.this, ware);
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                intent.putExtra("data", json);
                startActivity(intent);
                // Marks the message as opened; the change is stored only if onClose saves it
                // afterwards.
                messageBean.setState(1);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {
                // Saves the message asynchronously in a Realm transaction and keeps the returned
                // task in presenter.firstTask.
                presenter.firstTask = presenter.realm.executeTransactionAsync(new MessageSaver(messageBean));
            }
        };
        ConfirmDialog confirmDialog = dialog.confirmDialog;
        if (confirmDialog != null) {
            confirmDialog.setOnShowListener(new DialogShowListener(callback));
            confirmDialog.setOnDismissListener(new DialogDismissListener(callback));
            // A tap anywhere on recomm_main_layout is routed to handleButton with this callback.
            confirmDialog.setButtonClickListener(R.id.recomm_main_layout, (view) -> dialog.handleButton(callback, view));
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16061) {

        } else if (requestCode == 100) {

        } else if (requestCode == 3002) {
            // Request 3002 shows the new-user guide only when the result carries state set to
            // true; the other request codes do nothing here.
            if (data != null && data.hasExtra("state")) {
                if (data.getBooleanExtra("state", false)) {
                    NewUserGuideDialog dialog = new NewUserGuideDialog(this);
                    dialog.setConfirmListener(new HomeNewUserGuideListener(this));
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if readScreenSize never ran.
        if (presenter != null) {
            presenter.close();
        }
    }

    @Override
    public void onBackPressed() {
        // With a stored message that has a cover image, back shows an item dialog instead of the
        // plain exit dialog; an empty cover or any exception falls through to showExitDialog.
        if (message != null) {
            try {
                String cover = message.getSicon();
                String title = message.getSname();
                float coupon = message.getCoupon();
                float price;
                float oldPrice;
                // Without a coupon, the current and original prices come straight from the
                // message. With one, the listed price becomes the original price and the shown
                // price comes from ApiClient.priceAfterCoupon.
                if (coupon <= 0.0f) {
                    price = message.getSprice();
                    oldPrice = message.getSyprice();
                } else {
                    oldPrice = message.getSprice();
                    price = ApiClient.priceAfterCoupon(oldPrice, coupon);
                }
                if (!TextUtils.isEmpty(cover)) {
                    ExitMessageDialog dialog = new ExitMessageDialog(HomeActivity.this, cover, title, price, oldPrice);
                    HomeMessageExitListener messageListener = new HomeMessageExitListener(this, message, dialog);
                    dialog.setConfirmListener(messageListener);
                    dialog.show();
                    // Returning here skips the plain exit dialog.
                    return;
                }
            } catch (Exception e) {

            }
            showExitDialog();
        } else {
            showExitDialog();
        }
    }

    public void requestSearchBug() {
        String url = "https://api.shop-service.example/svc/api/v1/shops/searchbug";
        // No request parameters; SearchBugCallback handles the response.
        OkHttpUtils.post().url(url).build().execute(new SearchBugCallback());
    }

    public final void showExitDialog() {
        // Logs event 0 when the dialog opens and event 2 only when the user confirms, just before
        // finish().
        ApiClient.logEvent(0, "");
        ExitDialog dialog = new ExitDialog(this);
        dialog.messageView.setText("确定要退出吗?");
        dialog.setNegativeButton("再逛一会", v -> dialog.dismiss());
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            ApiClient.logEvent(2, "");
            finish();
        });
        dialog.show();
    }

    /**
     * Entry point for item taps, which converts the link before showing the dialog.
     */
    public static void handleWareClick(HomeActivity activity, WareBean bean) {
        activity.fetchConvertLink(bean);
    }

    /**
     * Skips the ad when the stored message is dated today. Otherwise it finds the first AssortBean
     * with key 22 in assortData, takes its first child, and requests one ware for that child's key
     * through HomeRecommendCallback.
     */
    public static void showAssortAd(HomeActivity activity) {
        if (activity.message != null) {
            String date = activity.message.getDate();
            String prefix = "创建时间:";
            String created = prefix + date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Reduces "yyyy-MM-dd HH:mm:ss" to its date part, so a message created at any time
                // today compares equal to today's date; if parsing fails, the raw string is
                // compared as is.
                date = format2.format(format.parse(date.trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (date.equals(AppUtil.formatDate("yyyy-MM-dd"))) {
                return;
            }
        }
        String items = activity.assortData;
        // Missing or empty data, no key-22 entry, no children or a null first child all end
        // without a request.
        if (!TextUtils.isEmpty(items)) {
            List<AssortBean> list = JSON.parseArray(items, AssortBean.class);
            if (list != null && list.size() > 0) {
                AssortBean assort = null;
                for (AssortBean bean : list) {
                    int key = bean.getKey();
                    int realKey = 22;
                    if (key == realKey) {
                        assort = bean;
                        break;
                    }
                }
                if (assort == null) {
                    return;
                }
                List<SmallAssortBean> itemList = assort.getChildren();
                if (itemList != null && itemList.size() > 0) {
                    SmallAssortBean item = itemList.get(0);
                    if (item == null) {
                        return;
                    }
                    int aid = item.getKey();
                    // Request arguments: sort base 22, the child's key, comp 0, first page, one
                    // item, range 1.
                    int sortBase = 22;
                    int comp = 0;
                    int page = 0;
                    int size = 1;
                    int range = 1;
                    HomeRecommendCallback wareCallback = new HomeRecommendCallback(activity);
                    ApiClient.requestWares(sortBase, aid, comp, page, size, range, wareCallback);
                }
            }
        }
    }
}
