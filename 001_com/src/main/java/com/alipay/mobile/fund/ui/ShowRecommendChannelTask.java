/*
 * Runnable that applies a channel query result to the transfer-in activity through
 * applyChannelInfo.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class ShowRecommendChannelTask implements Runnable {
    final FundTransferInActivity activity;
    final QueryRecommendChannelInfoResult result;

    ShowRecommendChannelTask(FundTransferInActivity activity, QueryRecommendChannelInfoResult result) {
        this.activity = activity;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // No isFinishing check runs here; QueryChannelInfoRpc posts this task only for a non-null,
        // successful result.
        this.activity.applyChannelInfo(this.result);
    }
}
