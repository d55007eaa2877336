/*
 * Runnable that holds a toggle state, a message and a finish flag so showToggleState can be called
 * later with them; run does nothing once the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Posted work that carries the three arguments for showToggleState.
 */
final class DeferredSettingRunnable
    implements Runnable {
    final boolean animate;
    final FundAutoTransferBalanceSettingActivity_ activity;

    final String message;

    final boolean finishOnEnd;

    DeferredSettingRunnable(FundAutoTransferBalanceSettingActivity_ fundautotransferbalancesettingactivity_, boolean flag, String s, boolean flag1) {
        super();
        activity = fundautotransferbalancesettingactivity_;
        animate = flag;
        message = s;
        finishOnEnd = flag1;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // Skipping a finishing activity keeps showToggleState from updating a screen that is
        // already closing.
        if (!activity.isFinishing())
            activity.showToggleState(animate, message, finishOnEnd);
    }
}
