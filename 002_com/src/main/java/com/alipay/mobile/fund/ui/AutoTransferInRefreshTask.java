package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Runnable that calls runEnableConfirmButton on the activity, and does nothing once the activity is
 * finishing.
 */
final class AutoTransferInRefreshTask implements Runnable
{
    final FundAutoTransferInSettingActivity_ activity;

    AutoTransferInRefreshTask(final FundAutoTransferInSettingActivity_ activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A late run does no work on a screen that is already closing.
        if (!this.activity.isFinishing()) {
            FundAutoTransferInSettingActivity_.runEnableConfirmButton(this.activity);
        }
    }
}
