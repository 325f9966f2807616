/*
 * Stand-in for the Qiyu customer-service SDK com.qiyukf.unicorn.api (not served by any registry).
 * There is no chat service on the host: opening the chat shows nothing; the user details are only
 * kept.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static YSFUserInfo sUserInfo;

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
        return true;
    }
}
