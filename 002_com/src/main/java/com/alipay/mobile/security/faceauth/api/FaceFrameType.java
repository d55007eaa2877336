package com.alipay.mobile.security.faceauth.api;

/**
 * Why a frame was handed on: an ordinary detection frame, the frame of a completed action, or a
 * best-face (mine) frame.
 */
public enum FaceFrameType {
    NORMAL,
    ACTION,
    MINE
}
