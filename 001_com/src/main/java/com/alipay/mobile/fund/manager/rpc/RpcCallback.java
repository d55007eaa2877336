/*
 * Callback contract for CommonRpcSubscriber. onResult receives the application and the RPC result
 * on both success and failure, and the static helpers write debug trace lines for finish and
 * exception events.
 */
package com.alipay.mobile.fund.manager.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.MicroApplication;

public abstract class RpcCallback<T>
{
  public RpcCallback()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public static void logFinish()
  {
    LoggerFactory.getTraceLogger().debug("RpcCallback", "onFinish");
  }

  public static void logException()
  {
    LoggerFactory.getTraceLogger().debug("RpcCallback", "onException");
  }

  public abstract void onResult(MicroApplication application, T result);
}
