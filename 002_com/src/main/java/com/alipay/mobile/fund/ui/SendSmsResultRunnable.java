/*
 * Delivers an SMS send result to the SMS check fragment's callSuperOnSendSmsResult when run.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class SendSmsResultRunnable
    implements Runnable
{
    final FundSendSMSResult result;
    final FundTransferOutSmsCheckFragment_ fragment;

    SendSmsResultRunnable(FundTransferOutSmsCheckFragment_ fundtransferoutsmscheckfragment_, FundSendSMSResult fundsendsmsresult)
    {
        fragment = fundtransferoutsmscheckfragment_;
        result = fundsendsmsresult;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void run()
    {
        // The result is dropped if, by the time this runs, the activity is missing or finishing or
        // the fragment is detached.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
            FundTransferOutSmsCheckFragment_.callSuperOnSendSmsResult(fragment, result);
    }
}
