package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

public enum BQCScanError$ErrorType {
    /**
     * NoError lets a type field express "no failure" without being null.
     */
    NoError,
    initEngineError,
    CameraOpenError,
    CameraPreviewError,
    ScanTypeNotSupport;

    BQCScanError$ErrorType() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
