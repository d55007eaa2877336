package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.fingerprint.ResultListener;

/**
 * Hands the fingerprint service's result to FingerPrintSettingActivity. Only a Boolean true counts
 * as success; any other result is a failure.
 */
final class SettingResultCallback implements ResultListener {
    final FingerPrintSettingActivity activity;

    SettingResultCallback(FingerPrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override // com.alipay.mobile.security.gesture.fingerprint.ResultListener
    public final void onResult(Object result) {
        boolean success = (result instanceof Boolean) && ((Boolean) result).booleanValue();
        this.activity.onSettingResult(success);
    }
}
