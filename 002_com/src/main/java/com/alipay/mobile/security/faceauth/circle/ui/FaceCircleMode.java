package com.alipay.mobile.security.faceauth.circle.ui;

/**
 * What the circle screen is used for: collecting a face sample, or logging in with the face.
 */
public enum FaceCircleMode {
    SAMPLE,
    LOGIN
}
