package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APAbsTableView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoBuySwitchListener implements APAbsTableView.OnSwitchListener {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoBuySwitchListener(FundAutoTransferBalanceSettingActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Each switch change is written to the behaviour log, applied through showToggleState with
     * the currently typed left amount, and tracked. Only the flag and the log and tracking ids
     * differ between on and off.
     */
    public final void onSwitchListener(boolean z, View view) {
        LoggerFactory.getTraceLogger().debug(FundAutoTransferBalanceSettingActivity.TAG, "super onSwitchListener()>>> !isOff=" + (z ? false : true));
        // z false means the switch was turned off.
        if (!z) {
            AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoSetView", "closeAutoBuy");
            this.activity.showToggleState(false, this.activity.leftAmountInput.getInputedText(), true);
            FundSpmTracker.trackClickDefault("a124.b3597.c8319.d14634");
            return;
        }
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoSetView", "openAutoBuy");
        this.activity.showToggleState(true, this.activity.leftAmountInput.getInputedText(), true);
        FundSpmTracker.trackClickDefault("a124.b3597.c8319.d14633");
    }
}
