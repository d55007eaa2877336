/*
 * Handles the outcome of the create-bill RPC for PayeeActivityNew. Any non-null
 * SingleCollectCreateRes, whether it arrives as success or failure, goes to
 * processSingleCollectCreateRes. Exceptions, failures and empty successes are logged as failed
 * creations through the SpmHelper monitor.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.transferprod.rpc.result.SingleCollectCreateRes;

final class CreateBillCallback
  extends RpcSubscriber
{
  final PayeeActivityNew activity;
  
  CreateBillCallback(PayeeActivityNew activity)
  {
    super(activity);
    this.activity = activity;
  }
  
  @Override
  protected final void onException(Exception e, RpcTask task)
  {
    // Base handling runs first, then the monitor records a failure with no result, since no
    // response exists.
    super.onException(e, task);
    SpmHelper.Monitor.logCreateResult(false, null, this.activity);
  }
  
  @Override
  protected final void onFail(Object arg)
  {
    SingleCollectCreateRes result = (SingleCollectCreateRes)arg;
    if (result != null) {
      this.activity.processSingleCollectCreateRes(result);
    }
    // Logged even when result is null, so each failure callback records a failed creation.
    SpmHelper.Monitor.logCreateResult(false, result, this.activity);
  }
  
  @Override
  protected final void onSuccess(Object arg)
  {
    SingleCollectCreateRes result = (SingleCollectCreateRes)arg;
    if (result != null) {
      this.activity.processSingleCollectCreateRes(result);
    } else {
      SpmHelper.Monitor.logCreateResult(false, null, this.activity);
    }
  }
}
