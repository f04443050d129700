// Stand-in for the Umeng push SDK: keeps its state in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAgent {
    private SharedPreferences prefs;

    public static PushAgent getInstance(Context context) {
        PushAgent agent = new PushAgent();
        agent.prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        return agent;
    }

    /**
     * Only stores a flag; the Umeng SDK also registers for push.
     */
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
