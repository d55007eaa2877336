/*
 * Holds a camera update built by one of the two map SDKs, so callers can pass it around without
 * knowing which SDK made it.
 */
package com.alipay.mobile.apmap;

import com.amap.api.maps2d.CameraUpdate;

public class AdapterCameraUpdate {
    /**
     * Each constructor sets only one field, so the getter for the other SDK returns null.
     */
    private com.amap.api.maps.CameraUpdate cameraUpdate_3d = null;
    private CameraUpdate cameraUpdate_2d = null;

    public AdapterCameraUpdate(com.amap.api.maps.CameraUpdate cameraUpdate_3d) {
        this.cameraUpdate_3d = cameraUpdate_3d;
    }

    public AdapterCameraUpdate(CameraUpdate cameraUpdate_2d) {
        this.cameraUpdate_2d = cameraUpdate_2d;
    }

    public com.amap.api.maps.CameraUpdate getCameraUpdate_3d() {
        return cameraUpdate_3d;
    }

    public CameraUpdate getCameraUpdate_2d() {
        return cameraUpdate_2d;
    }
}
