/*
 * Each call opens the private preferences file by its name and reads, writes or removes one string
 * key, so every key lives in that one file.
 */
package com.eldatia.marrylove.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's own preferences file (the search history).
 */
public class SPUtil {

    private static final String FILE_NAME = "marrylove_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * defValue is returned when the key is absent.
     */
    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once. A following getString
        // already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
