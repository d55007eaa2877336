/*
 * Reacts to the auto-transfer switch by logging an open or close click event, then updating the
 * activity's toggle display with the new state and the current left-amount text.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APAbsTableView;
import com.alipay.mobile.framework.AlipayApplication;

final class AutoTransferSwitchListener implements APAbsTableView.OnSwitchListener {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferSwitchListener(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Both branches write the same log entry except for the last label, "closeAutoBuy" when the
     * switch is turned off and "openAutoBuy" when it is turned on. The third showToggleState
     * argument is true on both paths.
     */
    public void onSwitchListener(boolean isOn, View view) {
        // The message prints !isOn, so it reads true when the switch has just been turned off.
        LoggerFactory.getTraceLogger().debug(FundAutoTransferBalanceSettingActivity.TAG, "super onSwitchListener()>>> !isOff=" + !isOn);
        if (!isOn) {
            AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoSetView", "closeAutoBuy");
            this.activity.showToggleState(false, this.activity.leftAmountInput.getInputedText(), true);
            return;
        }
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoSetView", "openAutoBuy");
        this.activity.showToggleState(true, this.activity.leftAmountInput.getInputedText(), true);
    }
}
