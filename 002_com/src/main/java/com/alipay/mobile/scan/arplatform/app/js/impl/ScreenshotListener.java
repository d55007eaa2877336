/*
 * Receives the end of a screenshot on the 3D view. An error clears the bridge's isRecording flag
 * and answers CANCEL. A finished capture clears the flag and passes the image path to a
 * SaveScreenshotTask, which reads this listener's bridge, callback, context and saveToGallery.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ScreenshotListener implements Ant3DView.OnScreenshotListener {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    final boolean saveToGallery;

    ScreenshotListener(final JSBridgeSupportImpl bridge, final ICallBackToJS callback, final JsContext jsContext, final boolean saveToGallery) {
        this.bridge = bridge;
        this.callback = callback;
        this.jsContext = jsContext;
        this.saveToGallery = saveToGallery;
    }

    /**
     * The error code is not passed on; the script always gets CANCEL with empty data.
     */
    public final void onError(int errorCode) {
        this.bridge.isRecording = false;
        this.callback.onResult("CANCEL", "", this.jsContext);
    }

    public final void onFinish(String path) {
        this.bridge.isRecording = false;
        BackgroundExecutor.execute(new SaveScreenshotTask(this, path));
    }
}
