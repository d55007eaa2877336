/*
 * Carries a home-info result and two flags to the main activity. When run, it passes all three to
 * renderHomeInfo unless the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

final class HomeInfoUpdateTask implements Runnable {
    final FundMainNewActivity_ activity;
    final boolean fromCache;
    final FundHomeInfoV99ResultPB homeInfo;
    final boolean manualRefresh;

    HomeInfoUpdateTask(FundMainNewActivity_ fundMainNewActivity_, FundHomeInfoV99ResultPB fundHomeInfoV99ResultPB, boolean z, boolean z2) {
        this.activity = fundMainNewActivity_;
        this.homeInfo = fundHomeInfoV99ResultPB;
        // The first boolean becomes fromCache and the second manualRefresh, and renderHomeInfo
        // receives them in that same order.
        this.fromCache = z;
        this.manualRefresh = z2;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.renderHomeInfo(this.homeInfo, this.fromCache, this.manualRefresh);
        }
    }
}
