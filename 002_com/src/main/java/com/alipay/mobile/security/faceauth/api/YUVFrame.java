package com.alipay.mobile.security.faceauth.api;

/**
 * One camera preview frame for the face service: the NV21 bytes, the preview size and the angle
 * the detector should rotate by.
 */
public class YUVFrame {
    public byte[] yuvData;
    public int previewWidth;
    public int previewHeight;
    public int angle;
}
