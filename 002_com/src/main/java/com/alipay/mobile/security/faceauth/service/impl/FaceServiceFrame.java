/*
 * Adapts a liveness DetectionFrame to the FaceFrame API. Only the YUV data and image extraction
 * read the wrapped frame; every other getter, along with setFaceInfo, defers to the base class.
 * When no frame was supplied, both data methods return null.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.FaceInfo;
import com.megvii.livenessdetection.DetectionFrame;

public class FaceServiceFrame extends FaceFrame {

    /**
     * May be null, in which case getYuvData and getImageData return null.
     */
    private DetectionFrame mDetectionFrame;

    public FaceServiceFrame(DetectionFrame frame) {
        mDetectionFrame = frame;
    }

    @Override
    public synchronized Rect getFaceSize() {
        return super.getFaceSize();
    }

    @Override
    public RectF getFacePos() {
        return super.getFacePos();
    }

    @Override
    public float getFaceQuality() {
        return super.getFaceQuality();
    }

    @Override
    public float getPitchAngle() {
        return super.getPitchAngle();
    }

    @Override
    public float getYawAngle() {
        return super.getYawAngle();
    }

    @Override
    public float getMotionBlur() {
        return super.getMotionBlur();
    }

    @Override
    public float getGaussianBlur() {
        return super.getGaussianBlur();
    }

    @Override
    public float getBrightness() {
        return super.getBrightness();
    }

    @Override
    public float getLeftEyeHwratio() {
        return super.getLeftEyeHwratio();
    }

    @Override
    public float getRightEyeHwratio() {
        return super.getRightEyeHwratio();
    }

    @Override
    public float getMouthHwratio() {
        return super.getMouthHwratio();
    }

    @Override
    public byte[] getYuvData() {
        byte[] yuvData = null;
        if (mDetectionFrame != null) {
            // Returns the wrapped frame's buffer directly and does not build a new array here.
            return mDetectionFrame.getYUVData();
        }
        return yuvData;
    }

    @Override
    public boolean hasFace() {
        return super.hasFace();
    }

    @Override
    public byte[] getImageData(Rect rect, boolean cutFaceRegion, int desiredWidth,
                               int desiredHeight, boolean forceDesiredSize,
                               boolean gray, int graylevels) {
        byte[] result = null;
        if (mDetectionFrame != null) {
            try {
                // All arguments are passed through unchanged to the detection frame.
                result = mDetectionFrame.getImageData(rect, cutFaceRegion, desiredWidth, desiredHeight,
                        forceDesiredSize, gray, graylevels);
            } catch (Throwable t) {

            }

        }
        return result;
    }

    @Override
    public void setFaceInfo(FaceInfo facepos) {
        super.setFaceInfo(facepos);
    }
}
