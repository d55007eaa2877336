/*
 * Stand-in for the polygon on the map of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps.model;

public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
