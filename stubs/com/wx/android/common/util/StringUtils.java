package com.wx.android.common.util;

/**
 * Stand-in for the com.wx.android.common.util library (not served by any registry): string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
