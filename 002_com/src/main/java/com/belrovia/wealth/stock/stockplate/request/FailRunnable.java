/*
 * Passes failure data to the request's callback onFail, reading the callback only when run, so it
 * must still be set.
 */
package com.belrovia.wealth.stock.stockplate.request;

final class FailRunnable
  implements Runnable
{
  final CellRequestSubscriber subscriber;
  final Object data;

  FailRunnable(CellRequestSubscriber subscriber, Object data)
  {
    this.subscriber = subscriber;
    this.data = data;
  }

  public final void run()
  {
    this.subscriber.request.resultCallBack.onFail(this.data);
  }
}
