package com.alipay.mobile.security.faceauth.api;

/**
 * Told each frame the face service has analysed.
 */
public interface FaceCallback {

    void onDetected(FaceFrame faceFrame);
}
