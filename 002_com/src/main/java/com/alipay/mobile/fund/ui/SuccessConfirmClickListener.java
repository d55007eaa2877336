/*
 * Click handler for the confirm button on the transfer-out success fragment that logs the click
 * and then closes the hosting activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class SuccessConfirmClickListener
    implements View.OnClickListener
{
    final BaseFragmentActivity activity;
    final FundTransferOutToAlipaySuccessFragment fragment;

    SuccessConfirmClickListener(FundTransferOutToAlipaySuccessFragment fundtransferouttoalipaysuccessfragment, BaseFragmentActivity basefragmentactivity)
    {
        fragment = fundtransferouttoalipaysuccessfragment;
        activity = basefragmentactivity;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick(View view)
    {
        // Logging comes before finish; the log call uses the application context, so it does not
        // depend on the activity staying alive.
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoIndex", "successToCard", "confirmButton");
        activity.finish();
    }
}
