/*
 * Sets up the Falcon recognition engines for a FaceDetectorImpl and starts face tracking. It
 * initializes the AR kit engine with the detector's context, camera id and track callback. It then
 * creates a fresh FalconRecManager whose callbacks go to FalconRecCallback2, sets camera info from
 * the camera mode, and attaches an empty target list. When the engine supports faces, it tracks
 * one face in normal mode and marks the detector TRACKING; otherwise it reports not_support_face
 * to JS.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.aiinterface.FalconRecManager;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;

import java.util.ArrayList;
import java.util.List;

// 底层引擎初始化任务
final class EngineInitTask implements Runnable {

    final FaceDetectorImpl faceDetector;
    final int cameraId;
    final int cameraMode;

    EngineInitTask(FaceDetectorImpl faceDetectorImpl, int cameraId, int cameraMode) {
        this.faceDetector = faceDetectorImpl;
        this.cameraId = cameraId;
        this.cameraMode = cameraMode;
    }

    public final void run() {
        this.faceDetector.mFalconARKitRecManager.initFalconEngine(this.faceDetector.context, this.cameraId, this.faceDetector.mFalconARKitTargetCallback);
        this.faceDetector.mFalconRecManager = new FalconRecManager();
        this.faceDetector.mFalconRecManager.initFalconRecManager(new FalconRecCallback2(this));
        // Mode 1 maps to code 2000, mode 0 to 2001, and any other mode to 1.
        if (this.cameraMode == 1 || this.cameraMode == 0) {
            if (this.cameraMode == 1) {
                this.faceDetector.mFalconARKitRecManager.setCameraInfo(this.cameraId, 2000);
            } else {
                this.faceDetector.mFalconARKitRecManager.setCameraInfo(this.cameraId, 2001);
            }
        } else {
            this.faceDetector.mFalconARKitRecManager.setCameraInfo(this.cameraId, 1);
        }
        List arrayList = new ArrayList();
        this.faceDetector.mFalconARKitRecManager.attachTarget(arrayList);
        // The face target's count and mode are set before startTracking reads the target.
        this.faceDetector.mFalconFaceARTarget.faceNum = 1;
        this.faceDetector.mFalconFaceARTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconFaceNormal;
        if (this.faceDetector.mFalconARKitRecManager.isSupportFace()) {
            this.faceDetector.mFalconARKitRecManager.startTracking(this.faceDetector.mFalconFaceARTarget);
            this.faceDetector.mFalconARKitRecManager.startRecognize();
            this.faceDetector.setState(FaceDetectorImpl.STATE_TYPE.TRACKING, true);
            return;
        }
        FaceDetectorImpl.sendJsResult(this.faceDetector, FaceDetectorImpl.JS_RESULE_TYPE_VALUES[FaceDetectorImpl.JS_RESULT_TYPE.not_support_face.ordinal()], "true");
    }
}
