/*
 * Runnable that shows the resultView message of a failed large-amount sign preparation as a toast
 * on the transfer-in activity.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareSignLargeAmountResult;

final class ShowPrepareErrorTask implements Runnable {
    final FundTransferInActivity activity;
    final PrepareSignLargeAmountResult result;

    ShowPrepareErrorTask(FundTransferInActivity activity, PrepareSignLargeAmountResult result) {
        this.activity = activity;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Nothing is shown when resultView is empty.
        if (StringUtils.isNotEmpty(this.result.resultView)) {
            // The message text is passed to the activity's toast with 0 as the second argument.
            this.activity.toast(this.result.resultView, 0);
        }
    }
}
