/*
 * Runnable that hands a message string to the activity's createTrade. It is skipped once the
 * activity is finishing, so no trade is created for a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class MessageRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final String                  message;

    MessageRunnable(FundTransferInActivity_ activity, String aMessage) {
        this.activity = activity;
        this.message = aMessage;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.createTrade(message);
        }
    }
}
