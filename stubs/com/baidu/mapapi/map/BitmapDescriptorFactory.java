/*
 * Stand-in for the Baidu Map SDK (not served by any registry): makes map icons from resources.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
