package com.alipay.mobile.security.faceauth;

/**
 * How a face check is uploaded and recorded: verified through the biometrics service, unverified,
 * or to an independent server url.
 */
public enum FaceServiceType {
    VERIFY,
    UNVERIFY,
    INDEPEND
}
