/*
 * RPC body that asks the server to render the consumer equity area of the result page. It packs
 * three fixed entries into a JSON extInfo string, attaches the trade number from pageInfo, and
 * sends the request with the activity's page ext params. The response object is returned to the
 * calling RPC framework.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

import java.util.HashMap;
import java.util.Map;

final class ConsumerEquityRpcTask implements RpcRunnable {
    final LorrezoPaySuccessActivity activity;

    ConsumerEquityRpcTask(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    /**
     * The args array is not read; all input comes from the activity's pageInfo.
     */
    public final Object execute(Object[] args) {
        Map map = new HashMap();
        map.put("bizScene", "csEquityArea");
        map.put("salesProdCode", this.activity.pageInfo.salesProductCodeKey);
        // Stored as the string "true", so extInfo carries "isKbReversionPage":"true" rather than a
        // JSON boolean.
        map.put("isKbReversionPage", "true");
        RenderReq renderReq = new RenderReq();
        renderReq.tradeNo = this.activity.pageInfo.tradeNum;
        renderReq.extInfo = JSON.toJSONString(map);
        return PayRpcClient.getInstance().renderResultPageWithHeaders(renderReq, this.activity.buildPageExtParams());
    }
}
