package com.alipay.mobile.security.faceauth.api;

/**
 * What the face service answers when it is started or fed a frame.
 */
public enum RESULT {
    START_SUCCESS,
    START_FAIL_MODELMISS,
    DETECT_SUCCESS,
    DETECT_FAIL
}
