/*
 * Calls TelviLixActivity_.callSuperDisplayContainer unless the activity is already finishing, so a
 * late post does nothing on a closing screen.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

final class RefreshTaskRunnable
  implements Runnable
{
  final TelviLixActivity_ activity;

  RefreshTaskRunnable(TelviLixActivity_ paramTelviLixActivity_)
  {
    this.activity = paramTelviLixActivity_;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      TelviLixActivity_.callSuperDisplayContainer(this.activity);
  }
}
