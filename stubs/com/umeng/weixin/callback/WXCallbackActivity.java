/*
 * Stand-in for the Umeng WeChat callback com.umeng.weixin.callback (not served by any registry):
 * the screen WeChat returns to. No WeChat runs on the host, so it has nothing to pass on and
 * closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
