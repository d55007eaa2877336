/*
 * Stand-in for the per-frame face result of a face-liveness SDK (outside SDK of another maker, not
 * served here). Only the members the project calls: the frame's face attributes and the smoothed
 * values that the project's DetectorUtils writes back.
 */
package com.megvii.livenessdetection.bean;

import android.graphics.Rect;
import android.graphics.RectF;

public class FaceInfo {
    public float faceQuality;
    public float smoothQuality;
    public RectF position;
    public Rect faceSize;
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
    public float eyeLeftOcclusion;
    public float eyeRightOcclusion;
    public boolean mouthOpen;
    public float mouthDet;
    public float mouthHWRatio;
    public float mouthOcclusion;
    public boolean notVideo;
    public float wearGlass;
}
