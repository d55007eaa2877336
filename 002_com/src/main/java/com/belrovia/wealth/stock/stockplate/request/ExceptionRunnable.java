/*
 * Passes an RPC exception and its task to the request's callback. The callback is looked up
 * through the subscriber only when this runs, so it must still be set then.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcTask;

final class ExceptionRunnable
  implements Runnable
{
  final CellRequestSubscriber subscriber;
  final Exception exception;
  final RpcTask task;

  ExceptionRunnable(CellRequestSubscriber subscriber, Exception exception, RpcTask task)
  {
    this.subscriber = subscriber;
    this.exception = exception;
    this.task = task;
  }

  public final void run()
  {
    this.subscriber.request.resultCallBack.onException(this.exception, this.task);
  }
}
