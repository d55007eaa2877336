/*
 * Result holder returned by the native detect and track calls, with public face count, point
 * arrays and ids.
 */
package com.alipay.android.phone.falcon.falconlooks;

import com.alipay.android.hackbyte.ClassVerifier;

public class faceData {
    public int facepoint[][];
    public int nFace;
    public int faceid[];

    public faceData() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
