/*
 * Receives the RPC outcome for one CellRequest and passes it to the request's ResponseCallBack on
 * the main thread. Each of the three handlers logs first. If a callback is set, the handler wraps
 * the result in a Runnable, which runs at once when already on the main thread and is otherwise
 * posted to the request's main-looper Handler. With no callback set, the outcome is only logged.
 * It reads the request's package-private handler and callback fields directly, so it shares that
 * state with CellRequest.
 */
package com.belrovia.wealth.stock.stockplate.request;

import android.os.Looper;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CellRequestSubscriber extends RpcSubscriber {
  final CellRequest request;

  CellRequestSubscriber(CellRequest request, Object owner) {
    super(owner);
    this.request = request;
  }

  @Override
  protected final void onDataSuccess(Object result, boolean flag) {
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onDataSuccess");
    LoggerFactory.getTraceLogger().error("clearRequest", "....onSuccess");
    // The check runs on the calling thread, but a posted runnable reads resultCallBack again when
    // it runs; clear() both nulls the callback and removes pending posts.
    if (this.request.resultCallBack != null) {
      SuccessRunnable successRunnable = new SuccessRunnable(this, result);
      // deliver on the main thread
      if (Looper.myLooper() == Looper.getMainLooper())
        successRunnable.run();
      else
        this.request.handler.post(successRunnable);
      return;
    }
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onDataSuccess, resultResponseCallBack == null");
  }

  @Override
  protected final void onException(Exception e, RpcTask task) {
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onException, error=" + e.getMessage());
    LoggerFactory.getTraceLogger().error("clearRequest", "....onException");
    if (this.request.resultCallBack != null) {
      ExceptionRunnable exceptionRunnable = new ExceptionRunnable(this, e, task);
      if (Looper.myLooper() == Looper.getMainLooper())
        exceptionRunnable.run();
      else
        this.request.handler.post(exceptionRunnable);
      return;
    }
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onException, resultResponseCallBack == null");
  }

  @Override
  protected final void onFail(Object result) {
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onFail");
    LoggerFactory.getTraceLogger().error("clearRequest", "....onFail");
    if (this.request.resultCallBack != null) {
      FailRunnable failRunnable = new FailRunnable(this, result);
      if (Looper.myLooper() == Looper.getMainLooper())
        failRunnable.run();
      else
        this.request.handler.post(failRunnable);
      return;
    }
    LoggerFactory.getTraceLogger().warn(this.request.tag, "request onFail, resultResponseCallBack == null");
  }
}
