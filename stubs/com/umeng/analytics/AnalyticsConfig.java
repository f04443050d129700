// Stand-in for the Umeng analytics SDK: nothing is sent.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean encrypt) {
    }
}
