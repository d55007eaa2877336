/*
 * Hands a transfer-out result to the static onTransferOutResult of the transfer-out-to-balance
 * fragment when run.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutResultRunnable
    implements Runnable
{
    final FundTransferOutResult result;
    final FundTransferOutToAlipayFragment_ fragment;

    TransferOutResultRunnable(FundTransferOutToAlipayFragment_ fundtransferouttoalipayfragment_, FundTransferOutResult fundtransferoutresult)
    {
        fragment = fundtransferouttoalipayfragment_;
        result = fundtransferoutresult;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void run()
    {
        // Nothing happens when the activity is missing or finishing or the fragment is detached,
        // so results that arrive after the screen closes are dropped.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
            FundTransferOutToAlipayFragment_.onTransferOutResult(fragment, result);
    }
}
