/*
 * Builds the family-account transfer-in apply request from the task's parameters and sends it, as
 * the worker half of an RPC task. The result goes to the subscriber typed for the same result
 * class.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebTransferManager;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferInResult;

final class FamilyTransferInApplyRunnable implements RpcRunnable<FamilyYebApplyTransferInResult> {
    private FamilyTransferInApplyRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FamilyTransferInApplyRunnable(byte marker) {
        this();
    }

    public final FamilyYebApplyTransferInResult execute(Object[] params) {
        // The proxy is requested on each execute call rather than held in a field.
        FamilyYebTransferManager manager = (FamilyYebTransferManager) MicroServiceUtil.getRpcProxy(FamilyYebTransferManager.class);
        FamilyYebApplyTransferInReq req = new FamilyYebApplyTransferInReq();
        // params[0] must be the amount String and params[1] the related user id String. A shorter
        // array throws ArrayIndexOutOfBoundsException, and any other type throws
        // ClassCastException.
        req.amount = (String) params[0];
        req.relatedUserId = (String) params[1];
        return manager.applyTransferIn(req);
    }
}
