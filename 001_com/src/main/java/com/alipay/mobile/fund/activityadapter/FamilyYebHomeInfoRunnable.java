/*
 * Fetches the family account's home info for a related user as the worker of an RPC task, with
 * retry allowed. params[0] is the related user id String. params[1] is a Boolean that, when true,
 * starts the fund show-data phase of the main-link performance record before the request.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebHomeManager;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebHomeInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;

final class FamilyYebHomeInfoRunnable implements RpcRunnable<FamilyYebHomeInfoResult> {
    private FamilyYebHomeInfoRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FamilyYebHomeInfoRunnable(byte marker) {
        this();
    }

    public final FamilyYebHomeInfoResult execute(Object[] params) {
        // Unboxing params[1] throws NullPointerException if it is null, so callers must pass a
        // Boolean.
        if (((Boolean) params[1]).booleanValue()) {
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_FUND", "PHASE_FUND_SHOW_DATA");
        }
        // The manager comes from the fund RPC factory here, unlike the transfer runnables, which
        // ask the micro service utility for a proxy.
        FamilyYebHomeManager manager = FundRpcFactory.getFamilyYebHomeManager();
        // Retry is set on this manager's invoke context before the query is made.
        MicroServiceUtil.getMicroService(RpcService.class).getRpcInvokeContext(manager).setAllowRetry(true);
        FamilyYebHomeInfoReq req = new FamilyYebHomeInfoReq();
        req.relatedUserId = (String) params[0];
        return manager.queryYebHomeInfo(req);
    }
}
