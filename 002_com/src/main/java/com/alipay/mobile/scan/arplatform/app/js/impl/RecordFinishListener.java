/*
 * Receives the end of a video recording on the 3D view and clears the bridge's isRecording flag in
 * both outcomes. On error it reports CANCEL at once; on finish it hands the recorded video to a
 * VideoSaveTask on a background executor.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RecordFinishListener implements Ant3DView.OnRecordListener {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    /**
     * Carried for code that receives this listener, since neither handler here reads it.
     */
    final boolean saveToGallery;

    RecordFinishListener(final JSBridgeSupportImpl bridge, final ICallBackToJS callback, final JsContext jsContext, final boolean saveToGallery) {
        this.bridge = bridge;
        this.callback = callback;
        this.jsContext = jsContext;
        this.saveToGallery = saveToGallery;
    }

    public final void onError(VideoRecordRsp videoRecordRsp) {
        this.bridge.isRecording = false;
        this.callback.onResult("CANCEL", "", this.jsContext);
    }

    public final void onFinish(VideoRecordRsp videoRecordRsp) {
        this.bridge.isRecording = false;
        // onFinish sends no reply itself; the callback and context stay reachable through this
        // listener, which is passed to the save task.
        BackgroundExecutor.execute(new VideoSaveTask(this, videoRecordRsp));
    }
}
