/*
 * Holds an activity and a message fixed at construction. The message is passed on only if the
 * activity is not finishing when run() executes, so a message that arrives after finish is
 * dropped.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Posted work that gives message to SmsCheckActivity_.fillCheckCode.
 */
final class ShowSmsMessageRunnable implements Runnable {
    final SmsCheckActivity_ activity;
    final String message;

    ShowSmsMessageRunnable(SmsCheckActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.fillCheckCode(message);
        }
    }
}
