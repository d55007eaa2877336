/*
 * Runnable that passes a recommend-channel result to the activity's onQueryLimitResult, not
 * onChannelInfoResult. It skips the call if the activity is finishing, so a closing screen is left
 * alone.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class RecommendErrorRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final QueryRecommendChannelInfoResult result;

    RecommendErrorRunnable(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult aResult) {
        this.activity = activity;
        this.result = aResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.onQueryLimitResult(result);
        }
    }
}
