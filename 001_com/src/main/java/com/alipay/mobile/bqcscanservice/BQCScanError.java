package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Pairs an error category with a message. Both fields are public and can be reassigned.
 */
public class BQCScanError {
    public String msg;
    public BQCScanError.ErrorType type;

    public BQCScanError(BQCScanError.ErrorType errorType, String msg) {
        this.type = errorType;
        this.msg = msg;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public enum ErrorType {
        /**
         * NoError lets a type field express "no failure" without being null.
         */
        NoError,
        initEngineError,
        CameraOpenError,
        CameraPreviewError,
        ScanTypeNotSupport;

        ErrorType() {
            // Never runs; only keeps a reference to ClassVerifier.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
