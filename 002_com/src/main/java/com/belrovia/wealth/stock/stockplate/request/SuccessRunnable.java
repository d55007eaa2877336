/*
 * Hands success data to the request's callback onSuccess; the callback is read when this runs, so
 * it must be set then.
 */
package com.belrovia.wealth.stock.stockplate.request;

final class SuccessRunnable
  implements Runnable
{
  final CellRequestSubscriber subscriber;
  final Object data;

  SuccessRunnable(CellRequestSubscriber subscriber, Object data)
  {
    this.subscriber = subscriber;
    this.data = data;
  }

  public final void run()
  {
    this.subscriber.request.resultCallBack.onSuccess(this.data);
  }
}
