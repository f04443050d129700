/*
 * Queues a Runnable on the main thread via the main Looper.
 */
package com.share.vipmaster.utils;

import android.os.Handler;
import android.os.Looper;

public class UIPoster {

    public static void postToUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
