/*
 * Turns OkHttp's raw Callback into one that receives a parsed object: the body is read as text,
 * and Gson parses it into the class given to the constructor. Subclasses still implement
 * onFailure, which also receives replies that cannot be used.
 */
package com.share.vipmaster.framework.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class JsonOKHttpCallback<T> implements Callback {
    private final Class<T> clazz;

    public JsonOKHttpCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onResponse(Response response) throws IOException {
        try {
            T result = new Gson().fromJson(response.body().string(), clazz);
            // A non-2xx status, or an empty body that Gson turns into null, falls through to
            // onFailure; a parsed reply whose success is false still counts as a result.
            if (response.isSuccessful() && result != null) {
                onResponse(result);
                return;
            }
        } catch (JsonParseException e) {
            // not a T
        }
        onFailure(response.request(), new IOException("HTTP " + response.code()));
    }

    public abstract void onResponse(T result);
}
