package com.alipay.mobile.security.faceauth.api;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The face attributes the detector measured on one frame, copied out of the detector's own result
 * so the rest of the check does not depend on it.
 */
public class FaceInfo {
    public boolean hasFace;
    public RectF position;
    public Rect faceSize;
    public float faceQuality;
    public float smoothQuality;
    public float brightness;
    public float integrity;
    public float motionBlur;
    public float gaussianBlur;
    public float yaw;
    public float pitch;
    public float pitch3d;
    public float smoothYaw;
    public float smoothPitch;
    public boolean eyeBlink;
    public float eyeLeftDet;
    public float eyeRightDet;
    public float leftEyeHWRatio;
    public float rightEyeHWRatio;
    public float eyeLeftOcclussion;
    public float eyeRightOcclussion;
    public boolean mouthOpen;
    public float mouthDet;
    public float mouthHWRatio;
    public float mouthOcclussion;
    public boolean notVideo;
    public float wearGlass;
}
