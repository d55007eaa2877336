/*
 * Runnable that passes a save result to PubSetRemarkNameActivity_'s superclass handler, skipping
 * it when the activity is already finishing.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class RemarkNameResultTask implements Runnable {
    final PublicResult result;
    final PubSetRemarkNameActivity_ activity;

    RemarkNameResultTask(PubSetRemarkNameActivity_ activity, PublicResult publicResult) {
        this.activity = activity;
        this.result = publicResult;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            PubSetRemarkNameActivity_.callSuperHandleSaveResult(this.activity, this.result);
        }
    }
}
