/*
 * Passes the receiver-info response to showReceiverInfo on both success and failure, so that
 * method must handle a failure response too. Exceptions are left to the base RpcSubscriber
 * handling.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

final class QueryReceiverInfoCallback
  extends RpcSubscriber
{
  final PayeeActivityNew activity;
  
  QueryReceiverInfoCallback(PayeeActivityNew activity)
  {
    super(activity);
    this.activity = activity;
  }
  
  @Override
  protected final void onFail(Object arg)
  {
    this.activity.showReceiverInfo((QueryReceiverInfoResp)arg);
  }
  
  @Override
  protected final void onSuccess(Object arg)
  {
    this.activity.showReceiverInfo((QueryReceiverInfoResp)arg);
  }
}
