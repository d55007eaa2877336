/*
 * Services a tracker gets from its host: context, camera parameters, preview size, format and
 * orientation, engine model and camera state, settings, plus setTransform and setModelInPlane to
 * push results back.
 */
package com.alipay.android.phone.gyroscope;

import android.content.Context;
import android.hardware.Camera;

import java.util.HashMap;

interface TrackEnvironment {
    Context getContext();
    
    void setTransform(float matrix[]);
    
    float[] setModelInPlane(int x, int y, float planeX, float planeY, 
                                        float matrix[]);
    
    Camera.Parameters getCameraParameters();

    float getDefCamDistance();

    float getDefModelSize();

    float[] getCurrentMatrix();

    boolean isModelVisible();

    float[] getCurrentRotation();

    HashMap getSettings();

    int[] getPreviewSize();
    
    int getCameraFormat();

    int getCameraOrientation();
}
