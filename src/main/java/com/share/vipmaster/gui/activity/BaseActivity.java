/*
 * Base class for screens. It registers each activity with GLApplication after create and removes
 * it before destroy, so FinishAllActivity reaches only activities that are still alive.
 */
package com.share.vipmaster.gui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.share.vipmaster.app.GLApplication;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GLApplication.instance.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        GLApplication.instance.removeActivity(this);
        super.onDestroy();
    }
}
