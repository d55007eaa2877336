/*
 * Stand-in for the analysed frame of a face-liveness SDK (outside SDK of another maker, not served
 * here). Only the members the project calls. It keeps the camera's NV21 bytes and the face
 * attributes the engine would fill in; without an engine no face is set, so hasFace is false and
 * the face getters give empty values.
 */
package com.megvii.livenessdetection;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;

import com.megvii.livenessdetection.bean.FaceInfo;

import java.io.ByteArrayOutputStream;

public class DetectionFrame {
    private final byte[] yuvData;
    private final int imageWidth;
    private final int imageHeight;
    private FaceInfo faceInfo;

    public DetectionFrame(byte[] yuvData, int imageWidth, int imageHeight) {
        this.yuvData = yuvData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public boolean hasFace() {
        return faceInfo != null;
    }

    public RectF getFacePos() {
        return faceInfo == null ? null : faceInfo.position;
    }

    public Rect getFaceSize() {
        return faceInfo == null ? null : faceInfo.faceSize;
    }

    public float getFaceQuality() {
        return faceInfo == null ? 0f : faceInfo.faceQuality;
    }

    public float getBrightness() {
        return faceInfo == null ? 0f : faceInfo.brightness;
    }

    public float getPitchAngle() {
        return faceInfo == null ? 0f : faceInfo.pitch;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public byte[] getYUVData() {
        return yuvData;
    }

    /**
     * The frame (or the given region of it) as JPEG; null without data. The size and gray options
     * are not applied.
     */
    public byte[] getImageData(Rect rect, boolean cutFaceRegion, int desiredWidth, int desiredHeight,
            boolean forceDesiredSize, boolean gray, int graylevels) {
        if (yuvData == null || imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        Rect region = rect != null ? rect : new Rect(0, 0, imageWidth, imageHeight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, imageWidth, imageHeight, null);
        if (!image.compressToJpeg(region, 90, out)) {
            return null;
        }
        return out.toByteArray();
    }

    /**
     * The face region as JPEG; null when no face was found.
     */
    public byte[] getCroppedFaceImageData(int size) {
        Rect face = getFaceSize();
        if (face == null) {
            return null;
        }
        return getImageData(face, true, size, size, false, false, 0);
    }
}
