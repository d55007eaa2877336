/*
 * Callback for auto-read SMS check codes. Each code is passed unchanged to fillCheckCode with no
 * finishing check, unlike ShowSmsMessageRunnable, which does the same thing with one.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;

final class SmsAutoReadCallback implements AutoReadSmsCheckCodeCallBack {
    final SmsCheckActivity activity;

    SmsAutoReadCallback(SmsCheckActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    public void OnAutoReadSms(String checkCode) {
        activity.fillCheckCode(checkCode);
    }
}
