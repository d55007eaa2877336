package com.alipay.mobile.security.faceauth;

/**
 * The action the face service asks the user for; AIMLESS only looks for a face.
 */
public enum FaceDetectType {
    NONE,
    AIMLESS,
    BLINK,
    MOUTH,
    POS_YAW,
    POS_PITCH
}
