/*
 * Stand-in for the Baidu Map SDK (not served by any registry): base of the things added to a map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
