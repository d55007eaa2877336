/*
 * Stand-in for the camera move of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition applyTo(CameraPosition position) {
        LatLng newTarget = target;
        if (bounds != null) {
            newTarget = bounds.getCenter();
        }
        if (newTarget == null) {
            newTarget = position.target;
        }
        return new CameraPosition(newTarget, Float.isNaN(zoom) ? position.zoom : zoom, position.tilt, position.bearing);
    }
}
