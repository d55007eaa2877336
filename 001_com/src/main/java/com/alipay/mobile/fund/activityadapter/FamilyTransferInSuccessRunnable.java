/*
 * Queries the outcome of a family transfer-in after the trade, as the worker of an RPC task, with
 * retry allowed on this call. params holds the trade number String and a Boolean date-query flag,
 * in that order.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebTransferManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferInSucResult;

final class FamilyTransferInSuccessRunnable implements RpcRunnable<FamilyYebTransferInSucResult> {
    private FamilyTransferInSuccessRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FamilyTransferInSuccessRunnable(byte marker) {
        this();
    }

    public final FamilyYebTransferInSucResult execute(Object[] params) {
        FundTransferInSuccessReq req = new FundTransferInSuccessReq();
        req.tradeNo = (String) params[0];
        // The flag stays a boxed Boolean, so a null params[1] reaches the request instead of
        // failing on unboxing.
        req.qureyDateTag = (Boolean) params[1];
        // Retry is enabled on the invoke context of this same proxy before it is called, so the
        // outcome query may be resent.
        FamilyYebTransferManager manager = (FamilyYebTransferManager) MicroServiceUtil.getRpcProxy(FamilyYebTransferManager.class);
        ((RpcService) MicroServiceUtil.getMicroService(RpcService.class)).getRpcInvokeContext(manager).setAllowRetry(true);
        return manager.transferInSuccess(req);
    }
}
