/*
 * UI-thread task that stores the camera session id on the fragment, then runs the parameters-set
 * handler, then configures the preview and the recognition engine.
 */
package com.alipay.mobile.scan.ui;

final class ParametersSettedTask implements Runnable{
    
    final ScanCameraCallback callback;
    
    final long parameter;
    
    ParametersSettedTask(ScanCameraCallback cameraCallback, long cameraSessionId) {
        this.callback = cameraCallback;
        this.parameter = cameraSessionId;
    }

    @Override
    public final void run() {
        // The id is written before either of the two calls below runs.
        this.callback.fragment.cameraSessionId = this.parameter;
        BaseScanFragment.handleParametersSetted(this.callback.fragment);
        this.callback.fragment.configPreviewAndRecognitionEngine2();
    }
}
