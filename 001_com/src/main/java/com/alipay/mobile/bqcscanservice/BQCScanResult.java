package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Has no fields here. It is returned by process and handed to onProcessFinish.
 */
public class BQCScanResult {
    public BQCScanResult() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
