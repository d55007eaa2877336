package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Pairs an error category with a message. Both fields are public and can be reassigned.
 */
public class BQCScanError {
    public String msg;
    public BQCScanError.ErrorType type;
    /** The camera's own error code, 0 when there is none. */
    public int errorCode;
    /** The camera API that failed. */
    public BQCScanError.CameraAPIType apiType = BQCScanError.CameraAPIType.API1;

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
        ScanTypeNotSupport,
        /** Reported by a camera callback; the camera keeps running. */
        ERROR_CAMERA_CALLBACK;

        ErrorType() {
            // Never runs; only keeps a reference to ClassVerifier.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /** android.hardware.Camera (API1) or android.hardware.camera2 (API2). */
    public enum CameraAPIType {
        API1,
        API2
    }
}
