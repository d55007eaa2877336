/*
 * RPC body that performs the transfer out to balance through the fragment's transferOutBiz, using
 * a request built from the fragment and the string given at construction.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;

final class TransferOutToBalanceRpcRunnable
    implements RpcRunnable
{
    final String message;
    final FundTransferOutToAlipayFragment fragment;

    TransferOutToBalanceRpcRunnable(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment, String s)
    {
        fragment = fundtransferouttoalipayfragment;
        message = s;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final Object execute(Object aobj[])
    {
        // The arguments to execute are ignored; the request is built when the RPC runs, so it
        // reflects the fragment's state at that moment.
        FundTransferOutToBalanceReq req = FundTransferOutToAlipayFragment.buildTransferOutReq(fragment, message);
        return fragment.transferOutBiz.transferToBalance(req);
    }
}
