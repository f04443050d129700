// Stand-in for the Umeng push SDK: keeps its state in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAgent {
    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void enable() {
        prefs.edit().putBoolean("on", true).apply();
    }

    public void disable() {
        prefs.edit().putBoolean("on", false).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("on", false);
    }
}
