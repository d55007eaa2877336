/*
 * Carries a transfer-out apply result to the fragment's refreshTransferOutInfo, but only if the
 * fragment is still usable when the runnable executes.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

final class ApplyTransferOutResultRunnable
    implements Runnable
{
    final FundApplyTransferOutV993ResultPB pb;
    final FundTransferOutToAlipayFragment_ fragment;

    ApplyTransferOutResultRunnable(FundTransferOutToAlipayFragment_ fundtransferouttoalipayfragment_, FundApplyTransferOutV993ResultPB fundapplytransferoutv993resultpb)
    {
        fragment = fundtransferouttoalipayfragment_;
        pb = fundapplytransferoutv993resultpb;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void run()
    {
        // The refresh is skipped when the activity is gone or finishing or the fragment is
        // detached, so a late result is dropped instead of reaching a dead screen.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
            FundTransferOutToAlipayFragment_.refreshTransferOutInfo(fragment, pb);
    }
}
