/*
 * Names the timing points that can be reported, each carrying the label string sent as the
 * report's first param.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;

public enum PerformancePoint {
    CameraOpened("CameraOpen"),
    FirstFrameShow("FirstFrameShow"),
    RecognizedInterval("RecognizedInterval"),
    BitmapRecognizedInterval("BitmapRecognizedInterval"),
    BitmapNotRecognizedInterval("BitmapNotRecognizedInterval"),
    MoonRecognizedInterval("MoonRecognizedInterval");
    
    /**
     * PerformanceReporter reads this field directly and sends it as param1.
     */
    String label;

    private PerformancePoint(String label) {
        this.label = label;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
