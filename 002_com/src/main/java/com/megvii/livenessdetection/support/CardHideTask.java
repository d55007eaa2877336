package com.megvii.livenessdetection.support;

import android.util.Log;

/**
 * The liveness support code's log line: DetectorUtils writes its load failures here.
 */
final class CardHideTask {

    private static final String TAG = "LivenessDetection";

    static void log(String msg) {
        Log.w(TAG, msg);
    }
}
