/*
 * Serializable value object for one marker change on a map. It holds the LatLonPoint and two flags
 * saying whether a marker is added or removed there. The flags are set independently, and nothing
 * here stops both from being true.
 */
package com.alipay.mobile.beehive.poiselect.model;

import com.alipay.mobile.map.model.LatLonPoint;

import java.io.Serializable;

/**
 * 标记poi的移动事件
 */
public class PoiMovementModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean isAddMarker;
    private boolean isRemoveMarker;
    private LatLonPoint poi;

    public LatLonPoint getPoi() {
        return poi;
    }

    public boolean isAddMarker() {
        return isAddMarker;
    }

    public boolean isRemoveMarker() {
        return isRemoveMarker;
    }

    public void setAddMarker(boolean isAddMarker) {
        this.isAddMarker = isAddMarker;
    }

    public void setPoi(LatLonPoint poi) {
        this.poi = poi;
    }

    public void setRemoveMarker(boolean isRemoveMarker) {
        this.isRemoveMarker = isRemoveMarker;
    }
}
