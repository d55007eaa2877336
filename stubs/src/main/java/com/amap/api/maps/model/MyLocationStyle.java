/*
 * Stand-in for the style of the own-location layer of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
}
