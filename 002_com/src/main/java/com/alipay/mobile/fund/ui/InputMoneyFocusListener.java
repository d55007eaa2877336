/*
 * Focus handler for the amount input of the transfer-out-to-balance fragment that feeds click
 * tracking and the behaviour log.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class InputMoneyFocusListener
    implements View.OnFocusChangeListener
{
    final FundTransferOutToAlipayFragment fragment;

    InputMoneyFocusListener(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment)
    {
        fragment = fundtransferouttoalipayfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onFocusChange(View view, boolean flag)
    {
        // The SPM click is tracked on every focus change, both gaining and losing focus, while the
        // CLICKED behaviour log entry is written only when the field gains focus.
        FundSpmTracker.trackClickDefault("a124.b1687.c3241.d4644");
        if (flag)
            AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "", "balanceBaoSellToAccount", "inputMoney");
    }
}
