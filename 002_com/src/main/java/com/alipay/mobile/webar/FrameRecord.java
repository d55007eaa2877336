/*
 * Pairs a FrameInfo with its frame index for a FaceDetectorImpl; it starts with no info and index
 * 0.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.ar.brain.FrameInfo;

final class FrameRecord {
    FrameInfo frameInfo;
    int frameIndex;
    final FaceDetectorImpl faceDetector;

    FrameRecord(FaceDetectorImpl faceDetectorImpl) {
        this.faceDetector = faceDetectorImpl;
        this.frameInfo = null;
        this.frameIndex = 0;
    }
}
