/*
 * Body of the security-verify RPC. execute gets the protobuf RPC proxy for FundSecurityManager
 * from the RpcService micro service, sends the request built from the fragment's current state and
 * returns the server's result unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundSecurityManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

final class SecurityVerifyRpcRunnable implements RpcRunnable<FundSecurityVerifyResultPB> {
    final FundTransferOutToAlipayFragment fragment;

    SecurityVerifyRpcRunnable(FundTransferOutToAlipayFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public FundSecurityVerifyResultPB execute(Object... params) {
        // The proxy is looked up again on every execute call rather than cached, and the varargs
        // params are ignored.
        FundSecurityManager securityManager = (MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundSecurityManager.class);
        return securityManager.startSecurityVerify(FundTransferOutToAlipayFragment.buildSecurityVerifyReq(fragment));
    }
}
