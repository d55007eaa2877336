/*
 * Closes the transfer-success screen on confirm. The click is logged first with the successToCard
 * and confirmButton tags, then the activity given at construction is finished.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class SuccessConfirmClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    final FundTransferOutToAlipaySuccessFragment fragment;

    SuccessConfirmClickListener(FundTransferOutToAlipaySuccessFragment fragment, BaseFragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoIndex", "successToCard", "confirmButton");
        // This activity was passed in at construction, not looked up from the fragment, so it is
        // finished even if the fragment has since been detached.
        activity.finish();
    }
}
