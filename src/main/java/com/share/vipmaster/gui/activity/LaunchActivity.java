/*
 * Splash screen shown at startup. On creation it turns push on by default for a first launch,
 * enables the Umeng push agent if the saved push setting is on, turns off analytics log
 * encryption, and requests a splash ad into the ad frame with this activity as listener. Either
 * the ad being dismissed or no ad being available leads to loadMainActivity. Back and Home key
 * events are consumed while this screen is up.
 */
package com.share.vipmaster.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.share.vipmaster.R;
import com.share.vipmaster.app.Config;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;

public class LaunchActivity extends BaseActivity implements SplashADListener {

    private RelativeLayout ad_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ad_frame = (RelativeLayout) findViewById(R.id.ad_frame);
        // A first launch saves push as on, so the check below then enables the push agent.
        if(Config.isFirstLaunch(this)) {
            Config.savePushEnableConfig(this, true);
        }
        if(Config.recivePushEnable(this)) {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.enable();
        }
        AnalyticsConfig.enableEncrypt(false);  // 是否加密日志
        new SplashAD(this, ad_frame, "YOUR_SPLASH_APP_ID", "YOUR_SPLASH_POS_ID", this);
    }

    private void loadMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen doesn't
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so they don't leave the splash while the ad is
        // pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onADDismissed() {
        loadMainActivity();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onNoAD(int i) {
        // With no ad to show, the error code is ignored and startup goes straight on.
        loadMainActivity();
    }
}
