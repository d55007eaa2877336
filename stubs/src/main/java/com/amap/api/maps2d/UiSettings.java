/*
 * Stand-in for the map UI settings of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d;

public class UiSettings {
    private boolean compassEnabled;
    private int logoPosition;
    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean zoomInByScreenCenter;

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        this.zoomInByScreenCenter = enabled;
    }
}
