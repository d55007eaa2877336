/*
 * Holds the model path and marker id of the current target; ARTargetCallback sets both on
 * recognition.
 */
package com.alipay.mobile.webar;

final class ARTrackTarget {
    String modelPath;
    String markerId;
    final MarkerDetectorImpl detector;

    ARTrackTarget(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
        this.modelPath = null;
        this.markerId = null;
    }
}
