/*
 * Typed readers for org.json objects that return a caller-supplied default instead of throwing,
 * plus a Gson helper that turns a map into a JSON string and logs it. A missing key, a JSON null
 * or a value that cannot be converted all lead to the default, because JSONException is caught and
 * ignored.
 */
package com.eldatia.marrylove.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    public static String getValue(JSONObject json, String name, String defval) {
        try {
            // isNull is true both for an absent key and for an explicit JSON null, so both return
            // defval.
            if (!json.isNull(name)) {
                return json.getString(name);
            }
        } catch (JSONException e) {
        }
        return defval;
    }

    public static int getValue(JSONObject json, String name, int defval) {
        try {
            if (!json.isNull(name)) {
                // org.json converts numeric strings and truncates doubles here, so "12" gives 12
                // and 3.7 gives 3; non-numeric text falls through to defval.
                return json.getInt(name);
            }
        } catch (JSONException e) {
        }
        return defval;
    }

    public static long getValue(JSONObject json, String name, long defval) {
        try {
            if (!json.isNull(name)) {
                return json.getLong(name);
            }
        } catch (JSONException e) {
        }
        return defval;
    }

    public static boolean getValue(JSONObject json, String name, boolean defval) {
        try {
            if (!json.isNull(name)) {
                return json.getBoolean(name);
            }
        } catch (JSONException e) {
        }
        return defval;
    }

    public static <T> String mapToJson(Map<String, T> map) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // Logs the full serialized map at debug level under the tag "values".
        Log.d("values", "values:" + jsonStr);
        return jsonStr;
    }

}
