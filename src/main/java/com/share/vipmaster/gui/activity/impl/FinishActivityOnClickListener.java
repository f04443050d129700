/*
 * Click listener that finishes the activity it was built with, such as the navigation icon in
 * VIPListActivity.
 */
package com.share.vipmaster.gui.activity.impl;

import android.app.Activity;
import android.view.View;

public class FinishActivityOnClickListener implements View.OnClickListener {
    private final Activity activity;

    public FinishActivityOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
