/*
 * Background RPC step that logs the request, casts params[0] to QueryReceiverInfoReq, sends it to
 * transferService.queryReceiverInfo, and returns the response as the task result.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;

final class QueryReceiverInfoTask
  implements RpcRunnable
{
  final PayeeActivityNew activity;
  
  QueryReceiverInfoTask(PayeeActivityNew activity)
  {
    this.activity = activity;
  }
  
  public final Object execute(Object[] params)
  {
    PayeeActivityNew.logger.debug("call queryReceiverInfo(), QueryReceiverInfoReq = " + params[0]);
    return this.activity.transferService.queryReceiverInfo((QueryReceiverInfoReq)params[0]);
  }
}
