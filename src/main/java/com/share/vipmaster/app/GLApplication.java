/*
 * Holds the running Application in a static field and keeps a list of open activities.
 * BaseActivity adds to the list and removes from it, so FinishAllActivity finishes every screen
 * still registered.
 */
package com.share.vipmaster.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class GLApplication extends Application {
    public static GLApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void FinishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
