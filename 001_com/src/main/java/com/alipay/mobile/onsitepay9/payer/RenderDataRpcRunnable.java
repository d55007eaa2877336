/*
 * Builds and sends the render RPC for the current trade. The RenderReq carries the activity's
 * trade number and a fixed extInfo JSON with bizScene set to successPageFloat. It is sent together
 * with the headers returned by PaySuccessActivity.getPageTsParams, and the response is returned as
 * is.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class RenderDataRpcRunnable implements RpcRunnable<RenderRes> {
	RenderDataRpcRunnable(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final RenderRes execute(Object... aobj) {
        RenderReq request = new RenderReq();
        request.tradeNo = activity.payInfo.tradeNum;
        request.extInfo = "{\"bizScene\":\"successPageFloat\"}";
        return PayRpcClient.renderResultPageWithHeaders(request, PaySuccessActivity.getPageTsParams(activity));
    }

    private final PaySuccessActivity activity;
}
