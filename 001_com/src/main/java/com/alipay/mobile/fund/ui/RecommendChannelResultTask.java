/*
 * Runnable that passes a recommended-channel query result to the activity's onChannelInfoResult,
 * unless the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class RecommendChannelResultTask implements Runnable {
    final FundTransferInActivity_ activity;
    final QueryRecommendChannelInfoResult result;

    RecommendChannelResultTask(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult result) {
        this.activity = activity;
        // The result is stored as given and forwarded when run.
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The call is skipped once the activity is finishing, so the result does not update a
        // closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.onChannelInfoResult(this.result);
        }
    }
}
