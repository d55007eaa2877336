/*
 * RPC body that asks the FundSecurityManager PB proxy to start a security check for the transfer
 * out to balance.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundSecurityManager;

final class SecurityVerifyRpcRunnable
    implements RpcRunnable
{
    final FundTransferOutToAlipayFragment fragment;

    SecurityVerifyRpcRunnable(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment)
    {
        fragment = fundtransferouttoalipayfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final Object execute(Object aobj[])
    {
        // The arguments passed to execute are ignored; the request is built by
        // buildSecurityVerifyRequest when the RPC runs, and the proxy's result is returned
        // unchanged.
        return ((FundSecurityManager)((RpcService)MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundSecurityManager.class)).startSecurityVerify(FundTransferOutToAlipayFragment.buildSecurityVerifyRequest(fragment));
    }
}
