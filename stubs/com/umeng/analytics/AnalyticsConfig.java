// Stand-in for the Umeng analytics SDK: nothing is sent.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean encrypt) {
        Log.i("AnalyticsConfig", "encrypt: " + encrypt);
    }
}
