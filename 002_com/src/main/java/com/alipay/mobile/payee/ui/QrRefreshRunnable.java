package com.alipay.mobile.payee.ui;

final class QrRefreshRunnable
  implements Runnable
{
  final PayeeQRActivity activity;
  
  QrRefreshRunnable(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Only restarts tilt detection (registers the sensors again); nothing else is refreshed here.
   */
  public final void run()
  {
    new SensorRegisterRunnable(activity).run();
  }
}
