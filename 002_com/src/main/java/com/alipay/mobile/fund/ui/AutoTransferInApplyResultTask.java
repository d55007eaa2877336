/*
 * Runnable that carries an activity and an apply result captured at construction and later passes
 * both to the activity's static runShowApplyResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInApplyResultTask implements Runnable
{
    final FundAutoTransferInApplyResult result;
    final FundAutoTransferInSettingActivity_ activity;

    AutoTransferInApplyResultTask(final FundAutoTransferInSettingActivity_ activity, final FundAutoTransferInApplyResult result) {
        this.activity = activity;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Does nothing once the activity is finishing, so a late result is dropped instead of
        // being shown on a closing screen.
        if (!this.activity.isFinishing()) {
            FundAutoTransferInSettingActivity_.runShowApplyResult(this.activity, this.result);
        }
    }
}
