package com.alipay.mobile.security.faceauth.model;

import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector.DetectionType;

/**
 * Workspace callbacks. onDetectStop gets the zero-based action index and a face quality score.
 * stopDetect sends onDetectPaused a null type and -1.
 */
public interface Workspace$WorkListener {
    void onDetect(DetectionFrame detectionFrame);

    void onDetectCompleted();

    void onDetectError(int i);

    void onDetectPaused(DetectionType detectionType, int i);

    void onDetectStart(DetectionType detectionType, int i);

    void onDetectStop(DetectionType detectionType, int i, int i2);

    void onStart();

    void onSurfaceChanged(double d, double d2);

    void onTime(int i);

    void onUploadCompleted(UploadResponse uploadResponse);
}
