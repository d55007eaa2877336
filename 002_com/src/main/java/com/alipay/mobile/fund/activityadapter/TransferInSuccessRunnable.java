/*
 * Sends the transfer-in success query for a trade through the RPC proxy, with retries allowed on
 * that proxy's invoke context, and returns the result.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;

import java.util.Map;

final class TransferInSuccessRunnable implements RpcRunnable {
    @SuppressWarnings("unchecked")
    @Override
    public final Object execute(Object[] params) {
        FundTransferInSuccessReq req = new FundTransferInSuccessReq();
        // params holds, in order, the trade number, a Boolean date query flag and a String map of
        // extra info. The casts fail on other types.
        req.tradeNo = (String) params[0];
        req.qureyDateTag = (Boolean) params[1];
        req.extInfo = (Map<String, String>) params[2];

        FundTransferInManager transferInManager = (FundTransferInManager) MicroServiceUtil
                .getRpcProxy(FundTransferInManager.class);
        RpcService rpcService = (RpcService) MicroServiceUtil
                .getMicroService(RpcService.class);
        // Retry is enabled before the call so that it applies to this invocation.
        rpcService.getRpcInvokeContext(transferInManager).setAllowRetry(true);
        return transferInManager.fundTransferInSuccess(req);
    }
}
