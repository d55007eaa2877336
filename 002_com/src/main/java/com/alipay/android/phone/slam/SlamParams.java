/*
 * Holds a frame rate and a set of camera parameters together, with a toString for logging.
 */
package com.alipay.android.phone.slam;

import android.hardware.Camera;

public class SlamParams {
    public int fps;
    public Camera.Parameters cameraParams;

    @Override
    public String toString() {
        return "SlamParams{" +
                "fps=" + fps +
                ", cameraParams=" + cameraParams +
                '}';
    }
}
