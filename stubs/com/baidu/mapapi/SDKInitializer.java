/*
 * Stand-in for the Baidu Map SDK (not served by any registry): SDKInitializer. The stand-in map
 * needs no native setup, so initialize does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
