/*
 * Sends GET requests to paths under Config.serverUrl through one shared OkHttp client. The URL is
 * read at call time, and enqueue delivers the reply to the caller's Callback on OkHttp's worker
 * thread.
 */
package com.share.vipmaster.app;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class VIPApi {
    private static final OkHttpClient client = new OkHttpClient();

    public static void getAllPlatform(Callback callback) {
        get("platforms", callback);
    }

    public static void getPlatformVIP(int platformId, Callback callback) {
        get("vips?id=" + platformId, callback);
    }

    private static void get(String path, Callback callback) {
        client.newCall(new Request.Builder().url(Config.serverUrl + path).build()).enqueue(callback);
    }
}
