/*
 * Mutable settings bundle for the OCR engine. The three boolean flags default to true, isServer to
 * 1 and both IDs to 0, while extendPara and extendParaNum start as null and 0 until a caller fills
 * them.
 */
package com.alipay.android.phone.falcon.jnimanager;

import com.alipay.android.hackbyte.ClassVerifier;

public class FalconOCRManagerPara {

    public boolean   isquilty           = true;
    public boolean   isstill            = true;
    public boolean   istype             = true;
    public int       isServer           = 1;
    public int       mBusinessID        = 0;
    public int       mBCompanyID        = 0;
    public int[]     extendPara;
    public int       extendParaNum;

    public FalconOCRManagerPara() {
        // never taken; the branch only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
