package com.alipay.mobile.security.faceauth.api;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.mobile.security.faceauth.FaceDetectType;

/**
 * One analysed frame: the face attributes (from its FaceInfo), why it was handed on, the action
 * being checked, and the device readings the workspace attaches. Pixel data is supplied by
 * subclasses that hold the detector's frame; here it is null.
 */
public class FaceFrame {
    private FaceInfo faceInfo = new FaceInfo();
    private FaceFrameType faceFrameType = FaceFrameType.NORMAL;
    private FaceDetectType faceDetectType;
    private int yuvWidth;
    private int yuvHeight;
    private int yuvAngle;
    private int deviceAngle;
    private float deviceLight;
    private double fgyroangle;

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    /**
     * A null FaceInfo is kept as an empty one, so the getters never fail.
     */
    public void setFaceInfo(FaceInfo faceInfo) {
        this.faceInfo = faceInfo == null ? new FaceInfo() : faceInfo;
    }

    public boolean hasFace() {
        return faceInfo.hasFace;
    }

    public synchronized Rect getFaceSize() {
        return faceInfo.faceSize;
    }

    public RectF getFacePos() {
        return faceInfo.position;
    }

    public float getFaceQuality() {
        return faceInfo.faceQuality;
    }

    public float getPitchAngle() {
        return faceInfo.pitch;
    }

    public float getYawAngle() {
        return faceInfo.yaw;
    }

    public float getMotionBlur() {
        return faceInfo.motionBlur;
    }

    public float getGaussianBlur() {
        return faceInfo.gaussianBlur;
    }

    public float getBrightness() {
        return faceInfo.brightness;
    }

    public float getIntegrity() {
        return faceInfo.integrity;
    }

    public float getLeftEyeHwratio() {
        return faceInfo.leftEyeHWRatio;
    }

    public float getRightEyeHwratio() {
        return faceInfo.rightEyeHWRatio;
    }

    public float getMouthHwratio() {
        return faceInfo.mouthHWRatio;
    }

    public boolean isEyeBlink() {
        return faceInfo.eyeBlink;
    }

    public boolean isMouthOpen() {
        return faceInfo.mouthOpen;
    }

    public float getEyeLeftDet() {
        return faceInfo.eyeLeftDet;
    }

    public float getEyeRightDet() {
        return faceInfo.eyeRightDet;
    }

    public float getMouthDet() {
        return faceInfo.mouthDet;
    }

    public float getEyeLeftOcclussion() {
        return faceInfo.eyeLeftOcclussion;
    }

    public float getEyeRightOcclussion() {
        return faceInfo.eyeRightOcclussion;
    }

    public float getMouthOcclusion() {
        return faceInfo.mouthOcclussion;
    }

    public boolean isNoVideo() {
        return faceInfo.notVideo;
    }

    public float getWearGlass() {
        return faceInfo.wearGlass;
    }

    public byte[] getYuvData() {
        return null;
    }

    public byte[] getImageData(Rect rect, boolean cutFaceRegion, int desiredWidth, int desiredHeight,
            boolean forceDesiredSize, boolean gray, int graylevels) {
        return null;
    }

    public FaceFrameType getFaceFrameType() {
        return faceFrameType;
    }

    public void setFaceFrameType(FaceFrameType faceFrameType) {
        this.faceFrameType = faceFrameType;
    }

    public void setFaceDetectType(FaceDetectType faceDetectType) {
        this.faceDetectType = faceDetectType;
    }

    public int getYuvWidth() {
        return yuvWidth;
    }

    public void setYuvWidth(int yuvWidth) {
        this.yuvWidth = yuvWidth;
    }

    public int getYuvHeight() {
        return yuvHeight;
    }

    public void setYuvHeight(int yuvHeight) {
        this.yuvHeight = yuvHeight;
    }

    public int getYuvAngle() {
        return yuvAngle;
    }

    public void setYuvAngle(int yuvAngle) {
        this.yuvAngle = yuvAngle;
    }

    public void setDeviceAngle(int deviceAngle) {
        this.deviceAngle = deviceAngle;
    }

    public float getDeviceLight() {
        return deviceLight;
    }

    public void setDeviceLight(float deviceLight) {
        this.deviceLight = deviceLight;
    }

    public double getFgyroangle() {
        return fgyroangle;
    }

    public void setFgyroangle(double fgyroangle) {
        this.fgyroangle = fgyroangle;
    }
}
