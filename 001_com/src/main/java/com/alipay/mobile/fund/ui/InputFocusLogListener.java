/*
 * Writes a behaviour log, tagged balanceBaoSellToAccount and inputMoney, each time the watched
 * view gains focus; losing focus logs nothing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;

final class InputFocusLogListener implements View.OnFocusChangeListener {
    final FundTransferOutToAlipayFragment fragment;

    InputFocusLogListener(FundTransferOutToAlipayFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The context comes from the global application instance, so logging needs neither the
            // fragment nor its activity.
            AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "", "balanceBaoSellToAccount", "inputMoney");
        }
    }
}
