/*
 * Delivers the transfer-out result of the SMS code check to the fragment's onTransferOutResult
 * when run, if the fragment is still usable.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class SmsCheckResultRunnable
    implements Runnable
{
    final FundTransferOutResult result;
    final FundTransferOutSmsCheckFragment_ fragment;

    SmsCheckResultRunnable(FundTransferOutSmsCheckFragment_ fundtransferoutsmscheckfragment_, FundTransferOutResult fundtransferoutresult)
    {
        fragment = fundtransferoutsmscheckfragment_;
        result = fundtransferoutresult;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void run()
    {
        // A missing or finishing activity, or a detached fragment, means the result is discarded
        // with no other handling.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
            FundTransferOutSmsCheckFragment_.onTransferOutResult(fragment, result);
    }
}
