/*
 * Wraps a campaign trigger RPC as an RpcRunnable: the campaign info and AR type given at
 * construction are copied into a CampTriggerReqPB and sent through a proxy obtained from
 * ServiceFactory.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.arenvelope.widget.ServiceFactory;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.promoprod.biz.campaign.rpc.CampTriggerRpcService;
import com.alipay.promoprod.biz.campaign.rpc.request.CampTriggerReqPB;

final class CampaignTriggerTask
  implements RpcRunnable
{
  final String campInfo;
  final String arType;
  final JSBridgeSupportImpl bridge;

  CampaignTriggerTask(JSBridgeSupportImpl bridge, String campInfo, String arType)
  {
    this.bridge = bridge;
    this.campInfo = campInfo;
    this.arType = arType;
  }

  /**
   * The args array is ignored, and the RPC's response is returned unchanged as the runnable's
   * result.
   */
  public final Object execute(Object[] args)
  {
    CampTriggerRpcService rpcService = ServiceFactory.getRpcProxy(CampTriggerRpcService.class);
    CampTriggerReqPB request = new CampTriggerReqPB();
    request.campInfo = this.campInfo;
    request.arType = this.arType;
    return rpcService.trigger(request);
  }
}
