package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.fingerprint.BooleanCallback;

/**
 * Receives the fingerprint check's outcome for FingerPrintVerifyActivity. Only a passing check is
 * reported as verified; false reports a failed verification.
 */
final class VerifySuccessCallback implements BooleanCallback {
    final FingerPrintVerifyActivity activity;

    VerifySuccessCallback(FingerPrintVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.alipay.mobile.security.gesture.fingerprint.BooleanCallback
    public final void onResult(boolean result) {
        this.activity.verified = result;
        this.activity.handleVerifyResult(result);
    }
}
