/*
 * Builds and sends the overlay render request for the pay-success activity. The trade number goes
 * in tradeNo, and the scene, sales product code and a reversion-page flag go into extInfo as a
 * JSON object of string values. The RPC response, sent with header parameters from
 * buildPageExtParams, is returned as the task's result.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

import java.util.HashMap;
import java.util.Map;

final class OverlayRenderTask implements RpcRunnable {
  final LorrezoPaySuccessActivity activity;

  OverlayRenderTask(
      final LorrezoPaySuccessActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final Object execute(final Object[] args) {
    final Map<String, String> extend = new HashMap<String, String>();
    extend.put("bizScene", "successPageFloat");
    extend.put("salesProdCode", this.activity.pageInfo.salesProductCodeKey);
    extend.put("isKbReversionPage", "true");

    final RenderReq req = new RenderReq();
    req.tradeNo = this.activity.pageInfo.tradeNum;
    req.extInfo = JSON.toJSONString(extend);
    return PayRpcClient.getInstance().renderResultPageWithHeaders(req, this.activity.buildPageExtParams());
  }
}
