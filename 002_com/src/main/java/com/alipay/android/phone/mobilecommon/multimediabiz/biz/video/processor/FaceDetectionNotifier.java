/*
 * Delivers one face detection result to the processor's listener; FalconProcessor.onResult posts
 * it to the main looper.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;

class FaceDetectionNotifier implements Runnable {

    final APDetectionResult result;

    final FalconProcessor processor;

    FaceDetectionNotifier(FalconProcessor falconProcessor, APDetectionResult result) {
        this.processor = falconProcessor;
        this.result = result;
    }

    public void run() {
        // The listener field is read when this runs on the main thread, not when onResult posted
        // it.
        this.processor.faceDetectionListener.onFaceDetection(this.result);
    }
}
