package com.wx.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the com.wx.android.common.util library (not served by any registry): static access
 * to the app's default SharedPreferences. init(Context) must run before the first get/put
 * (MarryLoveApplication.onCreate calls it). Values are kept as strings.
 */
public class SharedPreferencesUtils {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** The stored value, or "" when nothing is stored under key. */
    public static String getString(String key) {
        return sPreferences.getString(key, "");
    }

    /** Stores String.valueOf(value); a null value removes the key. */
    public static void put(String key, Object value) {
        if (value == null) {
            sPreferences.edit().remove(key).apply();
        } else {
            sPreferences.edit().putString(key, String.valueOf(value)).apply();
        }
    }
}
