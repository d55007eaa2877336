/*
 * Runnable that delivers a recommend-channel result to the activity's onChannelInfoResult, the
 * same handler the subscriber's success path calls. It does nothing once the activity is
 * finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class RecommendResultRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final QueryRecommendChannelInfoResult result;

    RecommendResultRunnable(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult aResult) {
        this.activity = activity;
        this.result = aResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.onChannelInfoResult(result);
        }
    }
}
