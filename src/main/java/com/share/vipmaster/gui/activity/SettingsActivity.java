/*
 * Settings screen. Clicks on the four text entries go through one onClick switch on view id, which
 * starts a version check, opens feedback, shows the disclaimer dialog or closes all activities. A
 * checkbox sets whether push is received, both in the push agent and in the saved config. initView
 * attaches the checkbox listener before setUpView sets the box from saved config. If setting the
 * box changes its checked state, the listener fires and brings the agent in line with the saved
 * value.
 */
package com.share.vipmaster.gui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.share.vipmaster.R;
import com.share.vipmaster.app.Config;
import com.share.vipmaster.app.GLApplication;
import com.share.vipmaster.gui.activity.impl.FinishActivityOnClickListener;
import com.umeng.fb.FeedbackAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private CheckBox is_recive_push;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
        setUpView();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener that onClick may have set. That listener refers to this activity, so
        // it must not stay registered after the screen is gone.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_version:
                // 设置版本检测回调监听器
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus,
                                                 UpdateResponse updateInfo) {
                        // Only the no-update status gets a toast here; this listener does nothing
                        // for any other status.
                        if (updateStatus == 1) { // has no update
                            Toast.makeText(SettingsActivity.this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The listener is registered before the check starts, so the result of this check
                // reaches it.
                UmengUpdateAgent.forceUpdate(this);
                break;
            case R.id.opinions_commit:
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
                break;
            case R.id.duty_rules:
                showDutyRules();
                break;
            case R.id.exit:
                exitApp();
                break;
            default:break;
        }
    }

    private void showDutyRules(){
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("免责声明")
                .setMessage("1，本APP的账号来源为互联网用户分享，以及部分网友免费共享，对此类内容本站仅提供交流平台，不为其法律风险负责。如果您发现APP上有侵犯您的知识产权的作品，请与我们取得联系，我们会及时修改或删除。\n" +
                        "2，严禁使用网友分享的账号做任何违反法律或者道德的事情。\n" +
                        "3，本APP所收集的资料来源于互联网，转载的目的在于传递更多信息及用于网络分享，并不代表本站赞同其观点和对其真实性负责，也不构成任何其他建议。\n" +
                        "4，本APP所提供的信息，只供参考之用。本网站不保证信息的准确性、有效性、及时性和完整性。\n" +
                        "5，本APP在此声明，不承担用户或任何人士就使用或未能使用本APP所提供的信息或任何链接所引致的任何直接、间接、附带、从属、特殊、惩罚性或惩戒性的损害赔偿。 ")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The disclaimer is informational, so the button only closes the dialog.
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }
    private void exitApp() {
        // Ends the app from settings through the application instance rather than finishing just
        // this screen.
        GLApplication.instance.FinishAllActivity();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires when setUpView sets the box in a way that changes its state, not only on user
        // taps.
        setRecivePushEnable(isChecked);
    }

    private void initView(){
        is_recive_push = (CheckBox) findViewById(R.id.is_recive_push);
        TextView check_version = (TextView) findViewById(R.id.check_version);
        TextView opinions_commit = (TextView) findViewById(R.id.opinions_commit);
        TextView duty_rules = (TextView) findViewById(R.id.duty_rules);
        TextView exit = (TextView) findViewById(R.id.exit);
        findViewById( R.id.navigation_imageview).setOnClickListener(new FinishActivityOnClickListener(this));

        check_version.setOnClickListener(this);
        opinions_commit.setOnClickListener(this);
        duty_rules.setOnClickListener(this);
        exit.setOnClickListener(this);
        // The listener is attached before setUpView sets the initial state.
        is_recive_push.setOnCheckedChangeListener(this);
    }

    private void setUpView(){
        is_recive_push.setChecked(Config.recivePushEnable(this));
    }

    private void setRecivePushEnable(boolean enable){
        // The agent's current state is read so that enable or disable is called only on a real
        // change. For example, a request for true while the agent is already enabled makes no
        // agent call.
        final boolean nowEnable = PushAgent.getInstance(this).isEnabled();
        if(enable && !nowEnable){
            PushAgent.getInstance(this).enable();
        }else if(!enable && nowEnable){
            PushAgent.getInstance(this).disable();
        }
        // The choice is saved in every case. LaunchActivity reads this saved value on the next
        // start to decide whether to enable push.
        Config.savePushEnableConfig(this, enable);
    }
}
