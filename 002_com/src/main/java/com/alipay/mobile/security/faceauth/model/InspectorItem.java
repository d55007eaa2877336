/*
 * Serializable record of three environment flags: CPU usable, camera permission granted and front
 * camera present. Each flag starts true, so an item reports a usable environment until a setter
 * clears a flag.
 */
package com.alipay.mobile.security.faceauth.model;

import java.io.Serializable;

public class InspectorItem implements Serializable {

    /**
     * Fixed serial version; changing it stops previously serialized items from deserializing.
     */
    private static final long  serialVersionUID = 1011;

    private boolean            cpuUsable        = true;
    private boolean            hasCameraPermission         = true;
    private boolean            hasFrontCamera              = true;

    public boolean isCpuUsable() {
        return cpuUsable;
    }

    public boolean isHasCameraPermission() {
        return hasCameraPermission;
    }

    public boolean isHasFrontCamera() {
        return hasFrontCamera;
    }

    public void setCpuUsable(boolean cpupussable) {
        this.cpuUsable = cpupussable;
    }

    public void setHasCameraPermission(boolean hascamerapermission) {
        this.hasCameraPermission = hascamerapermission;
    }

    public void setHasFrontCamera(boolean hasfrontcamera) {
        this.hasFrontCamera = hasfrontcamera;
    }

}
