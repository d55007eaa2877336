/*
 * Sends the normal fund transfer-in apply request as the worker of an RPC task. params[0] is the
 * amount String and params[1] a Map of extra info, both placed on the request unchanged.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;

import java.util.Map;

final class FundTransferInApplyRunnable implements RpcRunnable<FundApplyTransferInResult> {
    private FundTransferInApplyRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FundTransferInApplyRunnable(byte marker) {
        this();
    }

    public final FundApplyTransferInResult execute(Object[] params) {
        FundTransferInManager manager = (FundTransferInManager) MicroServiceUtil.getRpcProxy(FundTransferInManager.class);
        FundApplyTransferInReq req = new FundApplyTransferInReq();
        req.amount = (String) params[0];
        // This is a raw cast: it checks only that params[1] is a Map, not the types of its keys
        // and values, and null passes through.
        req.extInfo = (Map) params[1];
        return manager.fundApplyTransferIn(req);
    }
}
