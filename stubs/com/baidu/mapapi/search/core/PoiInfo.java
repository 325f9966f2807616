/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): a place of interest.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
