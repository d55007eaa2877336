/*
 * Body of the transfer-to-balance RPC. execute builds a FundTransferOutToBalanceReq from the
 * fragment and the amount text captured at construction. It then calls the fragment's
 * transferOutBiz and returns that result unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutRpcRunnable implements RpcRunnable<FundTransferOutResult> {
    final String inputText;

    final FundTransferOutToAlipayFragment fragment;

    TransferOutRpcRunnable(FundTransferOutToAlipayFragment fragment, String inputText) {
        this.fragment = fragment;
        // The text is fixed when this runnable is created, so later edits to the input do not
        // change the request it sends.
        this.inputText = inputText;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public FundTransferOutResult execute(Object... params) {
        FundTransferOutToBalanceReq request = FundTransferOutToAlipayFragment.buildTransferOutReq(fragment, inputText);
        return fragment.transferOutBiz.transferToBalance(request);
    }
}
