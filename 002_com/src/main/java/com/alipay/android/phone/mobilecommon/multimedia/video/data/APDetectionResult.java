package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * What the camera's face detection found on a frame, as a code (5003: no face).
 */
public class APDetectionResult {
    public int code;
}
