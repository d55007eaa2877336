package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.gesture.fingerprint.FingerprintListener;

/**
 * Status listener of the fingerprint check on FingerPrintVerifyActivity. Status codes are only
 * logged; when the fingerprint flow finishes without a result, the screen moves on to the next
 * verification. Nothing here reports a pass.
 */
final class VerifyFailureCallback implements FingerprintListener {
    final FingerPrintVerifyActivity activity;

    VerifyFailureCallback(FingerPrintVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.alipay.mobile.security.gesture.fingerprint.FingerprintListener
    public final void onStatusChanged(int errorCode) {
        LoggerFactory.getTraceLogger().info("FingerPrintVerifyActivity", "onStatusChanged errorCode=" + errorCode);
    }

    @Override // com.alipay.mobile.security.gesture.fingerprint.FingerprintListener
    public final void onFinish() {
        this.activity.jumpNextVerification();
    }
}
