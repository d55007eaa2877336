/*
 * Receives recognition outcomes from the FalconRecManager created in EngineInitTask and acts on
 * the owning FaceDetectorImpl. A callback matching the pending request's bizId is forwarded to JS
 * as recognized, and any other id resumes recognition. Afterwards, both outcomes and errors clear
 * the pending request info and its bitmap.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.aiinterface.FalconRecCallback;
import com.alipay.mobile.nebula.util.H5Log;

// 底层引擎识别回调
final class FalconRecCallback2 implements FalconRecCallback {
    final EngineInitTask task;

    FalconRecCallback2(EngineInitTask engineInitTask) {
        this.task = engineInitTask;
    }

    public final void onERR(int err) {
        this.task.faceDetector.pause();// 停止追踪
        this.task.faceDetector.setState(FaceDetectorImpl.STATE_TYPE.REGONIZE_ERROR, true);
        // The bitmap and the request are both cleared, so the next recognition starts with no
        // pending request.
        if (this.task.faceDetector.mFalconRequestRecInfo != null) {
            this.task.faceDetector.mFalconRequestRecInfo.bitmap = null;
            this.task.faceDetector.mFalconRequestRecInfo = null;
        }
    }

    public final void onRecCallback(String bizID) {
        H5Log.d("FaceDetectorImpl", "onRecCallback: " + bizID);
        // A callback for a different bizId, or one that arrives with no request pending, is
        // treated as a miss.
        if (this.task.faceDetector.mFalconRequestRecInfo != null && this.task.faceDetector.mFalconRequestRecInfo.bizId.equals(bizID)) {
            FaceDetectorImpl.sendJsResult(this.task.faceDetector, FaceDetectorImpl.JS_RESULE_TYPE_VALUES[FaceDetectorImpl.JS_RESULT_TYPE.recognized.ordinal()], bizID);
        } else {
            this.task.faceDetector.resumeInternal(false, false);// 恢复识别
        }
        if (this.task.faceDetector.mFalconRequestRecInfo != null) {
            this.task.faceDetector.mFalconRequestRecInfo.bitmap = null;
            this.task.faceDetector.mFalconRequestRecInfo = null;
        }
    }
}
