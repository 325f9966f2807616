/*
 * Stand-in for the Baidu Map SDK (not served by any registry): an icon for the map, kept as a
 * drawable resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
