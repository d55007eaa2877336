/*
 * Requests the normal fund home info over the protobuf RPC proxy as the worker of an RPC task.
 * params[0] is a Boolean that the subscriber reads as the refresh flag. When it is true, the fund
 * show-data phase of the main-link record is started before the call.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb.FundHomeManagerPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundHomeInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

final class FundHomeInfoRunnable implements RpcRunnable<FundHomeInfoV99ResultPB> {
    private FundHomeInfoRunnable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Package-level entry to the private constructor.
    FundHomeInfoRunnable(byte marker) {
        this();
    }

    public final FundHomeInfoV99ResultPB execute(Object[] params) {
        if (((Boolean) params[0]).booleanValue()) {
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_FUND", "PHASE_FUND_SHOW_DATA");
        }
        FundHomeInfoReqPB req = new FundHomeInfoReqPB();
        // The operation type "ALL" is the only field set on the request.
        req.oprType = "ALL";
        // Unlike the other runnables here, no retry is enabled on this call.
        return (MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundHomeManagerPB.class).queryFundHomeInfoV99(req);
    }
}
