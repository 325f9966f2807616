/*
 * Stand-in for the Umeng social SDK com.umeng.socialize (not served by any registry): its log
 * helper, written to the Android log.
 */
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
