/*
 * Handles the transfer-out-to-balance RPC result: success binds any extern password token and
 * passes the result to the fragment, while failure retries with the form token the server
 * returned.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutToBalanceSubscriber extends RpcSubscriber
{
    final FundTransferOutToAlipayFragment fragment;

    TransferOutToBalanceSubscriber(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment, 
            ActivityResponsable activityresponsable)
    {
        super(activityresponsable);
        fragment = fundtransferouttoalipayfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    protected final void onFail(Object obj)
    {
        obj = (FundTransferOutResult)obj;
        // After the base handler and a warning log, a non-null result triggers retryWithFormToken;
        // a null failure result stops at the log.
        super.onFail(obj);
        LoggerFactory.getTraceLogger().warn(FundTransferOutToAlipayFragment.TAG, "initTransferToBalanceRpcExcutor onFail");
        if (obj != null)
            fragment.retryWithFormToken(((FundTransferOutResult) (obj)).formToken);
    }

    protected final void onSuccess(Object obj)
    {
        obj = (FundTransferOutResult)obj;
        super.onSuccess(obj);
        // The extern token is bound before onTransferOutResult runs, and onTransferOutResult is
        // called even when the result is null.
        if (obj != null && ((FundTransferOutResult) (obj)).passwordTokenCreator != null)
            fragment.bindExternToken(((FundTransferOutResult) (obj)).passwordTokenCreator.externToken);
        fragment.onTransferOutResult(((FundTransferOutResult) (obj)));
    }
}
