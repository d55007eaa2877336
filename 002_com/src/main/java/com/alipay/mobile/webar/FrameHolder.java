/*
 * Holds a Falcon frame and its index for a MarkerDetectorImpl, starting with no frame and index 0.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.ar.brain.FrameInfo;

final class FrameHolder {
    FrameInfo frameInfo;
    int frameIndex;
    final MarkerDetectorImpl detector;

    FrameHolder(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
        this.frameInfo = null;
        this.frameIndex = 0;
    }
}
