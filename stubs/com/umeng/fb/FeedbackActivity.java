// Stand-in for the Umeng feedback SDK: its screen, empty.
package com.umeng.fb;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
