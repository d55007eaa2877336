/*
 * Queries the normal fund transfer-in outcome after a trade, as the worker of an RPC task, with
 * retry allowed. params holds, in order, the trade number String, a Boolean date-query flag and a
 * Map of extra info. All three go into the request unchanged.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferInSuccessResult;

import java.util.Map;

final class FundTransferInSuccessRunnable implements RpcRunnable<FundTransferInSuccessResult> {
    private FundTransferInSuccessRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FundTransferInSuccessRunnable(byte marker) {
        this();
    }

    public final FundTransferInSuccessResult execute(Object[] params) {
        FundTransferInSuccessReq req = new FundTransferInSuccessReq();
        req.tradeNo = (String) params[0];
        // The flag stays a boxed Boolean, so a null flag reaches the request without an unboxing
        // failure.
        req.qureyDateTag = (Boolean) params[1];
        req.extInfo = (Map) params[2];
        // Retry is enabled on the context of this same proxy before calling it, so the outcome
        // query may be resent.
        FundTransferInManager manager = (FundTransferInManager) MicroServiceUtil.getRpcProxy(FundTransferInManager.class);
        ((RpcService) MicroServiceUtil.getMicroService(RpcService.class)).getRpcInvokeContext(manager).setAllowRetry(true);
        return manager.fundTransferInSuccess(req);
    }
}
