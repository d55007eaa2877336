package com.alipay.mobile.fund.ui;

import com.alipay.mobile.fund.util.FundLogAgent;

/**
 * Only logs the click on the setting page's protocol. The activity field is unused.
 */
final class TrackingRunnable implements Runnable {
    private final FundAutoTransferOutSettingActivity activity;
    TrackingRunnable(FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        FundLogAgent.clickRSellPro();
    }
}
