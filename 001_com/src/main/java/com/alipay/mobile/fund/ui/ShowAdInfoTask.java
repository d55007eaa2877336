/*
 * Runnable that hands one ad SpaceInfo to the main activity's showAdInfo, the method
 * AdInfoCallback calls directly. It does nothing once the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowAdInfoTask implements Runnable {
    final FundMainNewActivity_ activity;
    final SpaceInfo info;

    ShowAdInfoTask(FundMainNewActivity_ fundMainNewActivity_, SpaceInfo spaceInfo) {
        this.activity = fundMainNewActivity_;
        this.info = spaceInfo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showAdInfo(this.info);
        }
    }
}
