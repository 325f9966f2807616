/*
 * Stand-in for the Baidu Map SDK (not served by any registry): turns screen points of the map view
 * into coordinates.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final BaiduMap mBaiduMap;

    Projection(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public LatLng fromScreenLocation(Point point) {
        return mBaiduMap.fromScreen(point.x, point.y);
    }
}
