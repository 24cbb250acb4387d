/*
 * Static helpers that hold no state of their own. They read manifest meta-data, build a device id
 * through a chain of fallbacks and show toasts from any thread. Others convert dp and prices,
 * format the current time, drive a one-second countdown Flowable, hash with MD5 and launch web,
 * detail and external app screens. Helpers without a Context argument use
 * CoreApplication.appContext. Several of them catch every exception and return an empty or default
 * value instead.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrero.core.CoreApplication;
import com.solrero.coupon.main.activity.DetailActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import a.a.a.b.g.g_2;

public class AppUtil {

    /**
     * 从meta-data标签中获取渠道标识
     */
    public static String getChannel() {
        // Any failure is caught and yields an empty string, including missing meta-data, where the
        // null Bundle throws. Meta-data present without the key gives null instead.
        try {
            Context context = CoreApplication.appContext;
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Toast
     */
    public static void showToast(String text) {
        // A Toast shown on a thread without a Looper throws. The catch below shows it on the main
        // thread instead, so the calling thread goes on.
        try {
            Toast.makeText(CoreApplication.appContext, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 在没有Looper的线程上显示Toast
            try {
                // getMessage() may be null; the NullPointerException then lands in the inner
                // catch. Only this Looper message leads to a repost, and any other failure is
                // dropped.
                if (e.getMessage().contains("has not called Looper.prepare")) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(CoreApplication.appContext, text, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 检测manifest中的值：自动更新开关
     */
    public static boolean isAutoUpdateEnabled() {
        // Defaults to true both when the key is absent and when reading fails, so updating stays
        // on unless the manifest sets it false.
        try {
            Context context = CoreApplication.appContext;
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            boolean enable = appInfo.metaData.getBoolean("android.auto_update", true);
            return enable;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Return the device id (IMEI)
     */
    public static final String getDeviceId2(Context context) {
        // Each fallback below runs only while the value is still empty. The order is IMEI,
        // Build.SERIAL, the ro.serialno property, then Build.ID, HOST, DISPLAY, DEVICE and finally
        // a random id.
        String deviceId = "";

        // 从手机获取deviceId
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager or a refused call throws and is caught, leaving the empty
            // value for the fallbacks.
            deviceId = tm.getDeviceId();
            if (null == deviceId) {
                deviceId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 来个默认的
        if (TextUtils.isEmpty(deviceId)) {
            // serial
            try {
                deviceId = Build.SERIAL;

                // A serial containing "unknown" is treated like an empty one and read again
                // through the hidden SystemProperties.get by reflection. A null from that call
                // still counts as empty below.
                if (TextUtils.isEmpty(deviceId) || deviceId.contains("unknown")) {
                    // 通过 android.os.SystemProperties 获取 serial
                    Class<?> SystemProperties = Class
                            .forName("android.os.SystemProperties");
                    deviceId = (String) SystemProperties.getMethod("get",
                            String.class).invoke(SystemProperties, "ro.serialno");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ID
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = Build.ID;
                if (TextUtils.isEmpty(deviceId))
                    deviceId = Build.HOST;
                if (TextUtils.isEmpty(deviceId))
                    deviceId = Build.DISPLAY;
                if (TextUtils.isEmpty(deviceId))
                    deviceId = Build.DEVICE;
                // Only this last fallback changes between calls, because a new UUID is drawn each
                // time. It keeps the first 15 of 32 hex characters.
                if (TextUtils.isEmpty(deviceId))
                    deviceId = randomUuid().substring(0, 15);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceId;
    }

    public static void handleDetailResult(DetailHolder holder) {
        if (holder != null) {
            // Accepts only a DetailActivity.ResultHolder; any other DetailHolder subclass throws
            // ClassCastException. Loading is dismissed for every result, and the coupon link opens
            // only for resultCode 0.
            DetailActivity.ResultHolder resultHolder = (DetailActivity.ResultHolder) holder;
            DetailActivity.dismissLoadingFor(resultHolder.outer);
            final DetailActivity detailActivity = resultHolder.outer;
            if (resultHolder.resultCode == 0) {
                DetailActivity.openCouponLink(detailActivity);
            }
        }
    }

    /**
     * 获取随机数
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        // nextInt(max - min + 1) gives 0 to max - min, so the result runs from min to max
        // inclusive; e.g. (3, 5) draws 0..2 and returns 3, 4 or 5. If max is below min the bound
        // is zero or less and nextInt throws IllegalArgumentException.
        int random = rand.nextInt((max - min) + 1) + min;
        if (random < min) {
            return min;
        }
        if (random > max) {
            return max;
        }
        return random;
    }

    public static int dpToPx(Context context, double dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 is 27.5 + 0.5 = 28.0, giving 28.
        double v = (dip * scale + 0.5f);
        return (int) v;
    }

    /**
     * 计时器
     *
     * @param totalTime 总时长
     */
    public static Flowable<Long> startCountdown(final int totalTime, final TickCallback<Long> callback) {
        // This first onTick runs at once on the calling thread. The returned Flowable emits
        // nothing until it is subscribed.
        callback.onTick((long) totalTime);
        // doOnNext sits after observeOn, so the callbacks run on the main thread; subscribeOn only
        // moves the subscription onto the io scheduler.
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long val) {
                        // Interval values count up from 0. With totalTime 3, value 0 ticks 3, 1
                        // ticks 2, 2 ticks 1 and 3 calls onFinish. Later values go negative and
                        // are ignored while the interval keeps emitting until disposed.
                        final long remain = totalTime - val;
                        if (remain > 0) {
                            callback.onTick(remain);
                        } else if (remain == 0) {
                            callback.onFinish();
                        }
                    }
                });
    }

    public static Integer remainingSeconds(int totalTime, Long val) {
        // intValue() truncates the long. E.g. totalTime 60 and val 15 give 45, and values past
        // totalTime give negative results.
        return totalTime - val.intValue();
    }

    public static String formatPrice(long fee) {

        String realPrice;

        // fee is in hundredths, so 1234 gives "12.34" and 5 gives "0.05". Zero and negative fees
        // give the fixed "0.0".
        if (fee > 0) {
            DecimalFormat format = new DecimalFormat("0.00");
            realPrice = format.format(((double) fee) / 100);
        } else {
            realPrice = "0.0";
        }
        return realPrice;

    }

    public static String formatDate(final String pattern) {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe. The
        // current time is formatted in the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date());
    }

    public static void startWebActivity(Context context, Class activityClass, String title, final String url, boolean saveimage) {
        // A null or empty URL starts nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context,
        // such as the application context, start the activity.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, activityClass);

        intent.putExtra("title", title);
        intent.putExtra("link", url);
        intent.putExtra("saveimage", saveimage);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
    当前设备是否存在指定包名应用
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only NameNotFoundException means absent. GET_UNINSTALLED_PACKAGES also finds
            // packages that were removed but kept their data.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * 正则验证
     */
    public static boolean matchesPattern(String pattern, String subject) {
        // matches() needs the whole subject to fit, e.g. "\\d+" accepts "123" but not "a123". The
        // pattern is compiled on every call, and an invalid one throws PatternSyntaxException.
        return Pattern.compile(pattern)
                .matcher(subject)
                .matches();
    }

    public static String getCompactString() {

        // Every space is removed from the g_2.c result.
        return g_2.c("JZ82nZIhJwHZoA").replace(" ", "");

    }

    public static String getDecodedString() {
        return g_2.c("f9px2tgqOhuB9ONNFwxAVmUJNTEl/zpEE1hqzbPu+523fdyO");
    }

    public static String getTimestampedString() {
        // Appending the current epoch milliseconds makes each call return a different string.
        return g_2.c("f9px2tgqOhuEoKFVWBdLUPdoh8WpKvWtf0m+52mSHDs") + System.currentTimeMillis();
    }

    public static String getTimestampedStringVariant() {
        // Same as above with a different fixed argument, also suffixed with the current
        // milliseconds.
        return g_2.c("f9px2tgqOhuEoKFVWBdLUPdoh8WpKvWtYVy+52mSHDs") + System.currentTimeMillis();
    }

    /**
     * 获取系统应用图标尺寸的像素值
     */
    public static int getIconSize(Context context) {
        Resources resources = context.getResources();
        float size = resources.getDimension(android.R.dimen.app_icon_size);
        // getDimension already returns pixels; the cast drops the fraction.
        return (int) size;
    }

    public static String getShortDecodedString() {
        return g_2.c("dMFohMh/YESD+6FVUxM");
    }

    public static String randomUuid() {
        String val = UUID.randomUUID().toString();
        // Removing the four dashes leaves 32 hex characters.
        return val.replace("-", "");
    }

    /**
     * 检查状态栏高度
     */
    public static int getStatusBarHeight(Context context) {

        int statusHeight = 0;
        try {
            // Looks up the internal status_bar_height resource id by reflection and resolves it to
            // pixels. Any failure leaves 0.
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            Object o = aClass.newInstance();
            String height = aClass.getField("status_bar_height").get(o).toString();
            int i = Integer.parseInt(height);
            statusHeight = context.getResources().getDimensionPixelSize(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusHeight;

    }

    /*
    获取用户识别码(IMSI)
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A null value and any exception both come back as an empty string, so callers never
            // receive null.
            String subscriberId = tm.getSubscriberId();

            if (null == subscriberId) {
                subscriberId = "";
            }

            return subscriberId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /*
    MD5加密
     */
    public static String md5(String param) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(param.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5Buffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // toHexString drops leading zeros, so bytes below 0x10 are padded, e.g. 0x0a becomes
            // "0a". The result is 32 lower-case hex characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5Buffer.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5Buffer.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }

        return md5Buffer.toString();
    }

    /**
     * 打开淘宝链接
     */
    public static void openTaobaoUrl(Context context, String url) {
        // The install check runs first, so a missing app shows the toast even when the URL is
        // empty. Otherwise an empty URL returns silently.
        if (!isPackageInstalled(context, "com.taobao.taobao")) {
            AppUtil.showToast("请先安装手机淘宝APP");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Targets that app's browser activity directly. CLEAR_TASK together with NEW_TASK clears
        // the app's existing task before the page opens.
        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_refund_order_url", false);
        intent.putExtra("alloweWebViewHistoryBack", true);
        context.startActivity(intent);
    }

}
