/*
 * Base subscriber that routes RPC outcomes to an optional RpcCallback. Success and failure results
 * both go to onResult with the stored application, while exceptions and completion are only
 * logged. With a null callback, only onException does anything, through its super call.
 */
package com.alipay.mobile.fund.manager.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public class CommonRpcSubscriber<T> extends RpcSubscriber<T>
{
  public MicroApplication application;
  protected RpcCallback<T> callback;

  public CommonRpcSubscriber(MicroApplication application, ActivityResponsable responsable, RpcCallback<T> callback)
  {
    super(responsable);
    this.application = application;
    this.callback = callback;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  protected void onException(Exception exception, RpcTask task)
  {
    super.onException(exception, task);
    if (this.callback != null)
      RpcCallback.logException();
  }

  /**
   * Failure goes through the same onResult as success, so callbacks must check the result's own
   * status.
   */
  @Override
  protected void onFail(T result)
  {
    if (this.callback != null)
      this.callback.onResult(this.application, result);
  }

  @Override
  public void onFinishEnd()
  {
    if (this.callback != null)
      RpcCallback.logFinish();
  }

  @Override
  protected void onSuccess(T result)
  {
    if (this.callback != null)
      this.callback.onResult(this.application, result);
  }
}
