/*
 * Stateless static helpers for the app, except for the shared timestamp used to throttle repeated
 * clicks. They check login state via the "user_id" shared preference, build image and web URLs
 * from relative paths, launch activities with transitions, toggle the soft keyboard, compare
 * dotted version strings and pick a storage root. Empty or null input generally yields an empty
 * string rather than an exception.
 */
package com.eldatia.marrylove.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.activity.LoginActivity;

import java.util.List;

public class AppUtils {
    /**
     * Time of the previous isNotFastClick call, shared by every caller in the process.
     */
    private static long lastClickTime;

    /**
     * 判断按两次不能太快
     */
    public synchronized static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        // Returns true only if more than 1000 ms have passed since the previous call. The time is
        // updated on both paths, so steady tapping keeps failing. For example, calls at 5000,
        // 5500, 6200 and 7300 ms return true, false, false and true.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single top task and reports true when its top activity belongs to this
        // app's package.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getApplicationContext().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLogined(Context context) {
        // Unlike isUserID and isLoginedPop, this also opens LoginActivity (with "lingqu" set to
        // "0") when no user id is stored.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
            context.startActivity(new Intent(context, LoginActivity.class).putExtra("lingqu", "0"));
            return false;
        }
        return true;
    }

    public static boolean isUserID(Context context) {
        return (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id")));
    }

    public static boolean isLoginedPop(Context context) {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
            return false;
        }
        return true;
    }

    /**
     * Joins the image host and the path with a slash, then appends resize parameters for 800x600.
     * An empty path returns an empty string.
     */
    public static String getFullUrl(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        str = "http://images.example/" + str + "?imageView/2/w/800/h/600";
        return str;
    }

    /**
     * Same join as getFullUrl, but appends "?imageslim" instead of the resize parameters.
     */
    public static String getWeddingFullUrl(String str){
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        str = "http://images.example/" + str + "?imageslim";
        return str;
    }

    public static String getFullTwoUrl(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        // No slash is inserted here, so the path must already begin with "/".
        str = "http://images.example" + str + "?imageView/2/w/800/h/600";
        return str;
    }

    public static String getWebUrl(String str) {
        if (StringUtils.isEmpty(str)) {
            str = "";

        } else {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                String host = "http://web.example/app/".substring(0, "http://web.example/app/".length() - 1);
                str = host + str;
            }
        }
        return str;
    }

    public static void startActivityTransion(Activity context, Class<?> c) {
        Intent intent = new Intent(context, c);
        // On Lollipop and later, fades the current activity out over 2000 ms and starts the next
        // one with a scene-transition bundle; older versions start it plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getWindow().setExitTransition(new Fade().setDuration(2000));
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 获取随机10位数
     */
    public static String get10Random() {
        StringBuilder s = new StringBuilder();
        // Each pass truncates a value in [0, 10) to one digit, so the result is always exactly 10
        // digits, leading zeros included.
        for (int i = 0; i < 10; i++) {
            double a = Math.random() * 10;
            s.append("" + (int) a);
        }
        return s.toString();
    }
    /**
     * 把int转化为4字节数组（高位在前）
     */
    public static byte[] intToBytes(int num) {
        byte[] byteNum = new byte[4];
        for (int ix = 0; ix < 4; ++ix) {
            // The shift offsets are 24, 16, 8 and 0, and the byte cast keeps the low 8 bits of
            // each. For example, 0x01020304 becomes {1, 2, 3, 4}.
            int offset = 32 - (ix + 1) * 8;
            byteNum[ix] = (byte) ((num >> offset) );
        }
        return byteNum;
    }

    /**
     * 输入法自动显示和隐藏
     */
    public static void toggleInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the keyboard: it shows it if hidden and hides it if shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 输入法隐藏
     *
     * @param context 上下文
     * @param view
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int compareVersion(String version1, String version2) {
        // Either argument being null counts as equal.
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // Segments are compared first by length, then character by character. This orders digit
        // segments without leading zeros numerically, so "1.10" beats "1.9" with diff 1.
        while (idx < minLength
                && (diff = versionArray1[idx].length() - versionArray2[idx].length()) == 0//先比较长度
                && (diff = versionArray1[idx].compareTo(versionArray2[idx])) == 0) {//再比较字符
            ++idx;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        diff = (diff != 0) ? diff : versionArray1.length - versionArray2.length;
        return diff;
    }

    /**
     * 检查是否存在SDCard
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Counts only the mounted state, so read-only or absent storage returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getDirectory(Context context) {
        String root = "";
        // Uses the external storage root when it is mounted, otherwise the app's private cache
        // directory.
        if (hasSdcard()) {
            root = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            root = context.getCacheDir().getAbsolutePath();
        }
        return root;

    }
}
