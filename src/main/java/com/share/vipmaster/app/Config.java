/*
 * Keeps app-wide settings: the server base URL that VIPApi puts before each request path, flags in
 * the private config SharedPreferences file, and the lookup from an icon name to a drawable id.
 */
package com.share.vipmaster.app;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
    public static String serverUrl = "http://127.0.0.1:8080/";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Each call stores false, so this gives true only on the very first call; check it once per
     * launch.
     */
    public static boolean isFirstLaunch(Context context) {
        boolean first = prefs(context).getBoolean("first", true);
        prefs(context).edit().putBoolean("first", false).apply();
        return first;
    }

    public static void savePushEnableConfig(Context context, boolean enable) {
        prefs(context).edit().putBoolean("push", enable).apply();
    }

    public static boolean recivePushEnable(Context context) {
        return prefs(context).getBoolean("push", false);
    }

    public static boolean isNeedAutoCheckUpdate(Context context) {
        return prefs(context).getBoolean("update", true);
    }

    public static int getPlatformIcon(String icon) {
        // Icon abc looks up drawable ic_abc; getIdentifier gives 0 when there is no such drawable.
        return GLApplication.instance.getResources().getIdentifier("ic_" + icon, "drawable", "com.share.vipmaster");
    }
}
