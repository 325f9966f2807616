/*
 * Stand-in for the WeChat SDK com.tencent.mm.sdk (not served by any registry): a web page link in
 * a WeChat message.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
