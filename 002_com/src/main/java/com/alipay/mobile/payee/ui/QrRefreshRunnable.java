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
   * Only restarts tilt detection; nothing else is refreshed here.
   */
  public final void run()
  {
    activity.tiltDetector.start();
  }
}
