/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): a forward geocoding
 * result. The stand-in never makes one (no caller asks for forward geocoding).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
