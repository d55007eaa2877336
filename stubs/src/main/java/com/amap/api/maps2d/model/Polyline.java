/*
 * Stand-in for the polyline on the map of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
