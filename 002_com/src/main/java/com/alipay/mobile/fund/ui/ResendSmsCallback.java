package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.commonui.widget.SendResultCallback;

/**
 * Handles a resend request by restarting the SMS flow on the fragment.
 */
final class ResendSmsCallback
    implements OnSendCallback
{
    final FundTransferOutSmsCheckFragment fragment;

    ResendSmsCallback(FundTransferOutSmsCheckFragment fundtransferoutsmscheckfragment)
    {
        fragment = fundtransferoutsmscheckfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onSend(SendResultCallback sendresultcallback)
    {
        // Auto-read is disposed before the timer restarts and the SMS send runner starts again with
        // no arguments.
        fragment.autoReadSmsCheckCode.dispose();
        fragment.smsCheckView.scheduleTimer();
        fragment.sendSmsRpcRunner.start();
    }
}
