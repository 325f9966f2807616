package com.eldatia.marrylove.utils;

import android.widget.Toast;

import com.eldatia.marrylove.MarryLoveApplication;

/**
 * Short toasts shown with the application's context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MarryLoveApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
