/*
 * Stand-in for the WeChat SDK com.tencent.mm.sdk (not served by any registry). There is no WeChat
 * client on the host: registering works, WeChat reads as not installed, and a request (a share or
 * a payment) is not sent (sendReq answers false), so nothing is ever paid through WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
