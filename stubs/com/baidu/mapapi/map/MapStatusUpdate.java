/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a change of centre and/or zoom.
 * A null field leaves that part of the map status as it is.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
