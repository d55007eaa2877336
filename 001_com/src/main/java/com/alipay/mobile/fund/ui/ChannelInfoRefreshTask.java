/*
 * Runnable that passes recommended channel info to the activity's showBalanceChannel, skipping the
 * call once the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;

final class ChannelInfoRefreshTask implements Runnable {
    final FundTransferInActivity_ activity;
    final RecommendChannelInfo info;

    ChannelInfoRefreshTask(FundTransferInActivity_ activity, RecommendChannelInfo info) {
        this.activity = activity;
        // The channel info is stored as given and forwarded unchanged when run.
        this.info = info;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The finishing check stops a closing screen from redrawing its balance channel.
        if (!this.activity.isFinishing()) {
            this.activity.showBalanceChannel(this.info);
        }
    }
}
