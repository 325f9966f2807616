/*
 * Shows msg briefly in a Snackbar, which Snackbar.make attaches to a parent it finds from the
 * given view.
 */
package com.eldatia.marrylove.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short snackbar messages.
 */
public class SnackbarUtil {

    public static void showSnack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
