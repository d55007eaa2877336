/*
 * Builds and sends the render request for the seller section of the payment success page and
 * returns the response to the beehive RPC runner.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

import java.util.HashMap;
import java.util.Map;

final class SellerRenderTask implements RpcRunnable {
    final PaySuccessActivity activity;

    SellerRenderTask(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    public final Object execute(Object[] params) {
        RenderReq renderReq = new RenderReq();
        renderReq.tradeNo = this.activity.payInfo.tradeNo;
        Map extInfoMap = new HashMap();
        extInfoMap.put("bizScene", "successPageSeller");
        extInfoMap.put("salesProdCode", this.activity.payInfo.salesProdCode);
        // This request matches the floating render request except for bizScene, giving extInfo
        // such as {"bizScene":"successPageSeller","salesProdCode":"P1"}.
        renderReq.extInfo = JSON.toJSONString(extInfoMap);
        return PayRpcClient.getInstance().renderResultPageWithHeaders(renderReq, PaySuccessActivity.getRenderHeaders(this.activity));
    }
}
