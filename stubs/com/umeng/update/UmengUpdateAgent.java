// Stand-in for the Umeng update SDK: no update unless a test sets a newer newestVersionCode.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class UmengUpdateAgent {
    public static int newestVersionCode;
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        listener.onUpdateReturned(hasUpdate(context) ? 0 : 1, new UpdateResponse());
    }

    /**
     * Only logs the result; the Umeng SDK checks its server for updates.
     */
    public static void silentUpdate(Context context) {
        Log.i("UmengUpdateAgent", "update: " + hasUpdate(context));
    }

    private static boolean hasUpdate(Context context) {
        try {
            return newestVersionCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
