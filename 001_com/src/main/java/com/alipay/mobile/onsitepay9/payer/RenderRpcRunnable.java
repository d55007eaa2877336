/*
 * Builds and sends the result page render request for the activity's trade, returning a RenderRes,
 * the type that RenderRpcSubscriber handles.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class RenderRpcRunnable implements RpcRunnable<RenderRes> {
    final PaySuccessActivity activity;
    
    RenderRpcRunnable(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final RenderRes execute(Object[] args) {
        RenderReq request = new RenderReq();//rpc request
        request.tradeNo = activity.payInfo.tradeNum;
        request.extInfo = "{\"bizScene\":\"successPageSeller\"}";
        return PayRpcClient.renderResultPageWithHeaders(request, PaySuccessActivity.getPageTsParams(activity));
    }
}
