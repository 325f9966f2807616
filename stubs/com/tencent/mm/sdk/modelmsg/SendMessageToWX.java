/*
 * Stand-in for the WeChat SDK com.tencent.mm.sdk (not served by any registry): the request that
 * shares a message to a WeChat chat or the moments (scene).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        public WXMediaMessage message;
        public int scene;
    }
}
