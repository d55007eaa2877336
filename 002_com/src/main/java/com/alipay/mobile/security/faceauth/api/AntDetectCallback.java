package com.alipay.mobile.security.faceauth.api;

/**
 * Receives the outcome of a face detection started through FaceAuthService.
 */
public interface AntDetectCallback {

    /**
     * response is null when no detection could be started.
     */
    void onResult(AntDetectResponse response);
}
