/*
 * Stand-in for the location source of the own-location layer of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
