/*
 * Stand-in for the Umeng social SDK com.umeng.socialize (not served by any registry): the
 * platforms the app signs in with or shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
