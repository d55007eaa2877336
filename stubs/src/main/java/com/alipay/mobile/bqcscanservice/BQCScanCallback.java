/*
 * Stand-in for the camera scan service of the scan SDK (the BQC camera and frame-recognition
 * engine, native code of its maker that the build cannot have). Only the members the project
 * calls. The engine is not there: no camera opens, so opening one reports a CameraOpenError
 * through the callback, no camera or camera parameter is handed out and the torch stays off.
 */
package com.alipay.mobile.bqcscanservice;

public interface BQCScanCallback {

    void onPreOpenCamera();

    void onCameraOpened();

    void onParametersSetted(long postCode);

    void onParametersConfirmed();

    void onCameraParametersSetFailed();

    void onSurfaceAvaliable();

    void onSurfaceUpdated();

    void onStartingPreview();

    void onPreviewFrameShow();

    void onCameraReady();

    void onCameraAutoFocus(boolean success);

    void onCameraManualFocusResult(boolean success);

    void onCameraFrameRecognized(boolean recognized, long costTime);

    void onFirstFrameRecognized();

    void onOuterEnvDetected(boolean shouldShow);

    void onEngineLoadSuccess();

    void onSetEnable();

    void onCameraErrorResult(int errorResult);

    void onError(BQCScanError error);

    void onCameraClose();
}
