// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): an outside analytics service,
// so this stand-in sends nothing and keeps nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
