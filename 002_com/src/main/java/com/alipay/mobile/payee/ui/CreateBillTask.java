/*
 * Background RPC step that logs the request, sends params[0] (which must be a SingleCreateReq)
 * through singleCollectRpc.createBill, and returns the response as the task result.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.transferprod.rpc.req.SingleCreateReq;

final class CreateBillTask
  implements RpcRunnable
{
  final PayeeActivityNew activity;
  
  CreateBillTask(PayeeActivityNew activity)
  {
    this.activity = activity;
  }
  
  public final Object execute(Object[] params)
  {
    PayeeActivityNew.logger.debug("call createBill(), SingleCreateReq = " + params[0]);
    return this.activity.singleCollectRpc.createBill((SingleCreateReq)params[0]);
  }
}
