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
