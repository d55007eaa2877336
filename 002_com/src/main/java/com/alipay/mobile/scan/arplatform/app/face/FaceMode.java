/*
 * Lists the face effect modes; only the normal mode exists.
 */
package com.alipay.mobile.scan.arplatform.app.face;

/**
 * 人脸效果模式
 */
public enum FaceMode {
    FACE_NORMAL
}
