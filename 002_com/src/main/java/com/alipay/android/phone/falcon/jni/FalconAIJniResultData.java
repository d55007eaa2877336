/*
 * Mutable result holder: algoDetectBitmap sets imageinfo to 1 when native analysis succeeds and to
 * 0 otherwise, and stores the ROI array it was given.
 */
package com.alipay.android.phone.falcon.jni;

import com.alipay.android.hackbyte.ClassVerifier;

public class FalconAIJniResultData {

    public int        imageinfo;
    public int[]      mroiRect;

    public FalconAIJniResultData() {
        // never taken; the branch only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
