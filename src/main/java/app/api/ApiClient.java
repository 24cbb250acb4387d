/*
 * Sends the app's backend calls as form POSTs to HOST through OkHttpUtils, with each parameter
 * turned into text and the answer handed to the caller's callback. Apart from those calls it keeps
 * one piece of shared state, the clipboard field: initClipboard fills it, and copyToClipboard
 * fills it again on every use. Most public methods are thin names over a few workers, namely sign,
 * putValue, setStatusBarMode, setStatusBarTranslucent, shareImage, loadProductImage and event, so
 * a change in a worker reaches every caller. The event reporters fall back to the application
 * context when given none, and drop the report when that is missing too.
 */
package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.solrero.core.CoreApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import app.http.HttpCallback;
import app.http.convert.ConvertCallback;
import app.shop.core.net.PageRequest;
import app.support.AppUtil;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's request and utility helper: backend requests, signatures, price text, image loading,
 * clipboard, preferences, status bar, permissions, sharing and event reports. Where the code
 * calls one operation under several names, one method does the work and the others call it.
 */
public class ApiClient {

    /** Backend host of the requests whose URL the screens do not give. */
    public static final String HOST = "https://api.coupon.example";

    /** Set by initClipboard. */
    public static ClipboardManager clipboard;

    // ---------------------------------------------------------------- requests

    /** The user's city, payload {"cname":"…"}. */
    public static void requestCity(HttpCallback cb) {
        // Posts an empty form; like every request here, execute(cb) hands success or failure to
        // the callback instead of returning a result.
        OkHttpUtils.post().url(HOST + "/app/api/v1/clients/city").build().execute(cb);
    }

    /** Asks the backend to text a verification code to phone; appName is the SMS signature. */
    public static void sendSmsCode(String phone, String appName, HttpCallback cb) {
        // appName goes out under the form key "sign"; it has nothing to do with the MD5 sign
        // helpers below, which this request never calls.
        OkHttpUtils.post().url(HOST + "/svc/api/v2/app/user/sms")
                .addParams("phone", phone)
                .addParams("sign", appName)
                .build().execute(cb);
    }

    /** Affiliate links of item sid, payload a ConvertBean. */
    public static void convertLink(String sid, HttpCallback cb) {
        // The sid is sent as given under the key "sid"; the ConvertCallback overload below routes
        // here too.
        OkHttpUtils.post().url(HOST + "/app/api/v1/shops/convert")
                .addParams("sid", sid)
                .build().execute(cb);
    }

    /**
     * Passing a ConvertCallback where an HttpCallback is expected compiles only because
     * ConvertCallback is an HttpCallback, so both names reach the same request.
     */
    public static void requestConvertLink(String sid, ConvertCallback cb) {
        convertLink(sid, cb);
    }

    /** Item detail, payload a DetailBean; full=false only needs the detail images. */
    public static void requestItemDetail(String sid, int mtype, boolean full, HttpCallback cb) {
        // Ints and booleans go out as text: mtype 2 becomes "2", and full=true becomes "1" while
        // false becomes "0".
        OkHttpUtils.post().url(HOST + "/app/api/v1/shops/detail")
                .addParams("sid", sid)
                .addParams("mtype", String.valueOf(mtype))
                .addParams("full", full ? "1" : "0")
                .build().execute(cb);
    }

    /** One page of the guess-like list, payload {"data":[GuessLikeBean]}. */
    public static void request(PageRequest r) {
        // Page and size are read from the PageRequest, and the answer goes to the request's own
        // callback field rather than to a separate argument.
        OkHttpUtils.post().url(HOST + "/app/api/v1/shops/guess")
                .addParams("page", String.valueOf(r.page))
                .addParams("size", String.valueOf(r.size))
                .build().execute(r.callback);
    }

    /** The category list, payload [AssortBean]. */
    public static void requestAssorts(Callback cb) {
        // Takes OkHttpUtils' general Callback rather than HttpCallback, so any OkHttpUtils
        // callback type is accepted here.
        OkHttpUtils.post().url(HOST + "/app/api/v1/activitys/assorts").build().execute(cb);
    }

    /** The banner list, payload [BannerBean]. */
    public static void requestBanners(HttpCallback cb) {
        // Posts an empty form, as requestCity does.
        OkHttpUtils.post().url(HOST + "/app/api/v1/activitys/banners").build().execute(cb);
    }

    /**
     * A ware list, payload [WareBean]. key is the list (14, 15 or a category key), skey its
     * section or sub-category, sort 0..3 (mixed, sales, price, coupon), dir 0 descending or 1
     * ascending.
     */
    public static void requestWares(int key, int skey, int sort, int dir, int page, int size, HttpCallback cb) {
        // All six ints are sent as text; for example key 14, skey 0, sort 2, dir 1, page 1, size
        // 20 asks for page 1 of list 14 sorted by price, ascending, 20 per page.
        OkHttpUtils.post().url(HOST + "/app/api/v1/shops/wares")
                .addParams("key", String.valueOf(key))
                .addParams("skey", String.valueOf(skey))
                .addParams("sort", String.valueOf(sort))
                .addParams("dir", String.valueOf(dir))
                .addParams("page", String.valueOf(page))
                .addParams("size", String.valueOf(size))
                .build().execute(cb);
    }

    /** A page of materiel mid, payload [TblmMaterielBean]. */
    public static void requestMateriels(String mid, int page, int size, HttpCallback cb) {
        // mid stays a string, while page and size are converted to text.
        OkHttpUtils.post().url(HOST + "/app/api/v1/shops/materiels")
                .addParams("mid", mid)
                .addParams("page", String.valueOf(page))
                .addParams("size", String.valueOf(size))
                .build().execute(cb);
    }

    // ---------------------------------------------------------------- signatures

    /** Lowercase hex MD5 of the values joined with "|" (a null value counts as "null"). */
    public static String sign(String[] values) {
        // A separator goes only between values, so {"a", null, "c"} becomes "a|null|c" before
        // hashing, and a one-element array hashes its value alone.
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                joined.append('|');
            }
            // StringBuilder writes a null element as the four letters null, so a null value and
            // the string "null" give the same signature.
            joined.append(values[i]);
        }
        // Hashing is left to AppUtil.md5; the order of values matters, since "a|b" and "b|a" hash
        // differently.
        return AppUtil.md5(joined.toString());
    }

    /**
     * The four values are signed in the order para, rid, sort, date; for example ("p", "7", "1",
     * "d") signs "p|7|1|d", so callers must keep that order.
     */
    public static String signToken(String para, String rid, String sort, String date) {
        return sign(new String[]{para, rid, sort, date});
    }

    // ---------------------------------------------------------------- prices

    /** price - coupon in decimal arithmetic, never below 0. */
    public static float priceAfterCoupon(float price, float coupon) {
        // Float.toString gives the shortest decimal text of the float, so 19.9f enters as exactly
        // 19.9 rather than its binary expansion, and 19.9 - 5 is exactly 14.9 before converting
        // back.
        BigDecimal result = new BigDecimal(Float.toString(price))
                .subtract(new BigDecimal(Float.toString(coupon)));
        // A coupon above the price clamps to 0 rather than going negative: price 3, coupon 5 gives
        // 0. floatValue rounds the exact difference to the nearest float.
        return result.signum() < 0 ? 0f : result.floatValue();
    }

    /** Money text: rounded to 2 decimals, trailing zeros dropped (12.50 → "12.5", 12.00 → "12"). */
    public static String formatPrice(float value) {
        // HALF_UP turns 12.345 into 12.35 and 12.344 into 12.34; stripTrailingZeros would write
        // 100.00 as 1E+2, and toPlainString turns that back into "100".
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- images

    public static void loadImage(Context context, String url, ImageView view) {
        // Every loader here starts from CoreApplication.imageOptions(), so whatever options it
        // defines apply to all of them.
        Glide.with(context).load(url).apply(CoreApplication.imageOptions()).into(view);
    }

    /** Rounded corners of radiusDp. */
    public static void loadRoundImage(Context context, float radiusDp, String url, ImageView view) {
        // Glide's RoundedCorners rejects a radius of 0, so a radiusDp that converts to 0 px, such
        // as 0, is raised to 1.
        int radius = Math.max(1, AppUtil.dpToPx(context, radiusDp));
        // CenterCrop runs before rounding, so the corners are cut from the cropped bitmap that
        // fills the view.
        Glide.with(context).load(url).apply(CoreApplication.imageOptions())
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    /** Loaded at size x size pixels. */
    public static void loadSizedImage(Context context, int size, String url, ImageView view) {
        // override makes Glide load at size by size pixels instead of the view's measured size.
        Glide.with(context).load(url).apply(CoreApplication.imageOptions())
                .override(size, size).into(view);
    }

    /** Rounds only the chosen corners (5dp). */
    public static void loadProductImage(Context context, String url, boolean topLeft, boolean topRight,
                                        boolean bottomLeft, boolean bottomRight, ImageView view) {
        // The 5dp radius is converted once; a false flag passes 0 for that corner, which leaves it
        // square.
        float r = AppUtil.dpToPx(context, 5);
        // GranularRoundedCorners takes topLeft, topRight, bottomRight, bottomLeft, so the two
        // bottom flags appear in swapped order compared with this method's parameters; putting
        // them in parameter order would round the wrong bottom corner.
        Glide.with(context).load(url).apply(CoreApplication.imageOptions())
                .transform(new CenterCrop(), new GranularRoundedCorners(topLeft ? r : 0,
                        topRight ? r : 0, bottomRight ? r : 0, bottomLeft ? r : 0))
                .into(view);
    }

    /**
     * Another name for loadProductImage, with the same parameter order.
     */
    public static void loadCornerImage(Context context, String url, boolean topLeft, boolean topRight,
                                       boolean bottomLeft, boolean bottomRight, ImageView view) {
        loadProductImage(context, url, topLeft, topRight, bottomLeft, bottomRight, view);
    }

    // ---------------------------------------------------------------- clipboard

    public static void initClipboard(Context context) {
        // Stores the system clipboard in the shared static field, replacing whatever an earlier
        // call stored.
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyToClipboard(Context context, String text) {
        // Fetching the service again on every copy lets copying work even if initClipboard was
        // never called.
        initClipboard(context);
        // The clip has no label, and its text replaces what was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Drops line breaks, tabs and invisible characters, then trims. */
    public static String normalizeClipText(String text) {
        // null becomes an empty string, so callers can compare the result or check its length
        // without a null check.
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\r\\n\\t\\u200B-\\u200F\\u2028-\\u202E\\u2060-\\u2064\\uFEFF]", "").trim();
    }

    // ---------------------------------------------------------------- preferences

    /** Writes one value into the preferences file the screens read (named after the package). */
    private static void putValue(Context context, String key, Object value) {
        // The file is opened on each write in private mode; nothing is cached between calls.
        SharedPreferences.Editor editor = context
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        // The boxed type picks the editor method: the long overload arrives as Long, boolean as
        // Boolean, int as Integer, and everything else goes to putString, so value must be one of
        // those four types.
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply changes the in-memory values at once and writes the file in the background, so a
        // read right after already sees the new value.
        editor.apply();
    }

    /**
     * These four typed entry points only box their value for putValue; the parameter type decides
     * the stored type, and reading the key back with another type's getter throws
     * ClassCastException.
     */
    public static void putPreference(Context context, String key, long value) {
        putValue(context, key, value);
    }

    public static void putPreference(Context context, String key, boolean value) {
        putValue(context, key, value);
    }

    public static void saveInt(Context context, String key, int value) {
        putValue(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putValue(context, key, value);
    }

    // ---------------------------------------------------------------- status bar

    /** light=true: dark icons on a light bar. */
    public static void setStatusBarMode(Activity activity, boolean light) {
        // The light-status-bar flag exists from Android 6.0 (API 23), so on older systems, or with
        // a null activity, the call does nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps every other system UI flag, such as the layout
        // flags setStatusBarTranslucent sets, and changes only the light bit.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity) {
        // Only turns dark icons on; turning them off takes setStatusBarMode(activity, false).
        setStatusBarMode(activity, true);
    }

    /** Content is drawn under a transparent status bar. */
    public static void setStatusBarTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared because with it the system draws its own tinted bar
        // and ignores the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content reach under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed when the bars show or hide; any flags already set are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // With the bar transparent, whatever the content draws at the top shows through it.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparentStatus(Activity activity, boolean transparent) {
        // false does nothing: a bar made transparent earlier stays transparent.
        if (transparent) {
            setStatusBarTranslucent(activity);
        }
    }

    /** color is a resolved ARGB colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Uses the same flag as setStatusBarTranslucent, without which the colour is ignored; the
        // layout flags that setStatusBarTranslucent set stay as they were.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // ---------------------------------------------------------------- permissions, system

    public static boolean hasPermissions(Context context, String[] permissions) {
        // EasyPermissions returns true only when every permission in the list is granted.
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                                Object[] receivers) {
        // Passes the system's result on so EasyPermissions can call back those receivers that
        // implement its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtil.isPackageInstalled(context, packageName);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline; an active network counts
        // only once it is connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Start-up work that needs no permission; there is none left to do here. */
    public static void prepareHome(Activity activity) {
    }

    // ---------------------------------------------------------------- sharing

    /** Sends an image (and text) with ACTION_SEND as a content:// Uri; packageName null opens the chooser. */
    private static void shareImage(Activity activity, File file, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Lets the receiving app read the Uri without holding a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null package opens the system chooser; a package name sends straight to that app.
            if (packageName == null) {
                activity.startActivity(Intent.createChooser(intent, "分享"));
            } else {
                // With a fixed package, an app that is not installed raises
                // ActivityNotFoundException, which is caught below and shown as a toast instead of
                // a crash.
                intent.setPackage(packageName);
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            AppUtil.showToast("未安装可分享的应用");
        }
    }

    /**
     * Each wrapper here fixes the target package and sends no text, except shareToQzoneWithText,
     * which adds its text; shareFile leaves the package null, which opens the chooser.
     */
    public static void shareToWechat(Activity activity, File file, boolean image) {
        shareImage(activity, file, "com.tencent.mm", null);
    }

    public static void shareToQq(Activity activity, File file, boolean image) {
        shareImage(activity, file, "com.tencent.mobileqq", null);
    }

    public static void shareToQzoneWithText(Activity activity, File file, String text) {
        shareImage(activity, file, "com.qzone", text);
    }

    public static void shareFile(Activity activity, File file, boolean image) {
        shareImage(activity, file, null, null);
    }

    /** Copies the file into the pictures folder and asks the media scanner to add it. */
    public static void saveFileToAlbum(Activity activity, File file, boolean toast) {
        // The copy goes to the shared Pictures folder under the source's file name, so an existing
        // file with that name is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dest = new File(dir, file.getName());
        try {
            // mkdirs returns false when the folder already exists, which is harmless; if the
            // folder cannot be made, opening the output stream fails instead.
            dir.mkdirs();
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            // The scan broadcast is what makes the copied file appear in the gallery, and it is
            // sent only after both streams are closed.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
            if (toast) {
                AppUtil.showToast("图片已保存到相册");
            }
        } catch (Exception e) {
            if (toast) {
                AppUtil.showToast("保存图片失败");
            }
        }
    }

    // ---------------------------------------------------------------- events

    /** Base event params: channel, version and device id (a new, writable map). */
    public static Map<String, String> getEventParams(Context context) {
        // Each call builds a new map, so callers can add their own keys without touching other
        // reports.
        Map<String, String> params = new HashMap<>();
        params.put("channel", AppUtil.getChannel());
        // The version sent is this fixed text; it is not read from the installed package.
        params.put("version", "1005");
        params.put("device", AppUtil.getDeviceId2(context));
        return params;
    }

    /** All event reports go here: event id plus a code and a value. */
    private static void event(Context context, String eventId, String code, String value) {
        // Most wrappers pass null and rely on the application context; if that is null too, the
        // report is dropped without error.
        Context ctx = context != null ? context : CoreApplication.appContext;
        if (ctx == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A null code or value leaves that key out instead of sending a null entry.
        if (code != null) {
            params.put("code", code);
        }
        if (value != null) {
            params.put("value", value);
        }
        // The params hold at most code and value; the channel, version and device from
        // getEventParams are not added here.
        MobclickAgent.onEvent(ctx, eventId, params);
    }

    /**
     * Here the caller supplies the event id, and no code is sent.
     */
    public static void reportEvent(String eventId, String value) {
        event(null, eventId, null, value);
    }

    /**
     * The wrappers from here on fix the event id and turn the int code into text; for example
     * trackEvent(3, "banner") reports "home" with code "3" and value "banner".
     */
    public static void trackEvent(int code, String value) {
        event(null, "home", String.valueOf(code), value);
    }

    /**
     * Variants taking a Context send only the code, with no value.
     */
    public static void trackClick(Context context, int code) {
        event(context, "home_click", String.valueOf(code), null);
    }

    public static void logEvent(int code, String value) {
        event(null, "main", String.valueOf(code), value);
    }

    public static void logAction(int code, String sid) {
        event(null, "detail", String.valueOf(code), sid);
    }

    public static void logClick(int code, String sid) {
        event(null, "detail_click", String.valueOf(code), sid);
    }

    public static void recordAction(Context context, int code) {
        event(context, "message", String.valueOf(code), null);
    }

    public static void recordEvent(Context context, int code) {
        event(context, "section", String.valueOf(code), null);
    }

    public static void recordItemClick(int code, String sid) {
        event(null, "item_click", String.valueOf(code), sid);
    }

    /**
     * Three overloads share the "action" event id and differ only in whether a context and a value
     * are given.
     */
    public static void reportAction(int code, String value) {
        event(null, "action", String.valueOf(code), value);
    }

    public static void reportAction(Context context, int code) {
        event(context, "action", String.valueOf(code), null);
    }

    public static void reportAction(Context context, int code, String value) {
        event(context, "action", String.valueOf(code), value);
    }

    public static void recordStat(Context context, int code) {
        event(context, "stat", String.valueOf(code), null);
    }

    public static void recordAppOpen(Context context, int code) {
        event(context, "app_open", String.valueOf(code), null);
    }

    /**
     * Reports only an "update_dialog" event; it changes no dialog.
     */
    public static void setDialogStatus(Activity activity, int code) {
        event(activity, "update_dialog", String.valueOf(code), null);
    }

    public static void reportDialogEvent(Context context, int code) {
        event(context, "search_dialog", String.valueOf(code), null);
    }

    public static void reportSearchEvent(int code, String value) {
        event(null, "smart_search", String.valueOf(code), value);
    }

    public static void reportCollectEvent(int code, String sid) {
        event(null, "collect", String.valueOf(code), sid);
    }

    /**
     * page goes out as the value of the "guide" event.
     */
    public static void reportPageEvent(int code, String page) {
        event(null, "guide", String.valueOf(code), page);
    }
}
