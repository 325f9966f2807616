package com.eldatia.marrylove.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信 分享回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
