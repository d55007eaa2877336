package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Posted work that delivers an error message to onSuccess. It is skipped once the activity is
 * finishing.
 */
final class ErrorMessageRunnable
    implements Runnable {
    final String message;

    final FundAutoTransferInListActivity_ activity;

    ErrorMessageRunnable(FundAutoTransferInListActivity_ fundautotransferinlistactivity_, String s) {
        super();
        activity = fundautotransferinlistactivity_;
        message = s;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!activity.isFinishing())
            activity.onSuccess(message);
    }
}
