/*
 * Runnable that carries an apply result to the list activity and calls showRuleList with it when
 * run, so the result can be shown at a later point.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class AutoTransferOutListResultTask implements Runnable
{
    final FundAutoTransferOutApplyResult result;
    final FundAutoTransferOutListActivity_ activity;

    AutoTransferOutListResultTask(final FundAutoTransferOutListActivity_ activity, final FundAutoTransferOutApplyResult result) {
        this.activity = activity;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A finishing activity is skipped, so a late result is never rendered into a closing
        // screen.
        if (!this.activity.isFinishing()) {
            this.activity.showRuleList(this.result);
        }
    }
}
