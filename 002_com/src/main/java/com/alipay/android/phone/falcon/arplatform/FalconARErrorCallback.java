/*
 * Callback that reports which engine failed to initialize, using one of three codes.
 */
package com.alipay.android.phone.falcon.arplatform;

public interface FalconARErrorCallback {
    int FU_INIT_FAIL = 0;
    int FACE_INIT_FAIL = 1;
    int GESTURE_INIT_FAIL = 2;

    void onErrorCallBack(int errorCode);
}
