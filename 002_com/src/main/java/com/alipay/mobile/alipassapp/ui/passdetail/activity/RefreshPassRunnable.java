/*
 * Calls TelviLixActivity_.access$7800 unless the activity is finishing, so a late post does
 * nothing on a closing screen.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

final class RefreshPassRunnable
  implements Runnable
{
  final TelviLixActivity_ activity;

  RefreshPassRunnable(TelviLixActivity_ paramTelviLixActivity_)
  {
    this.activity = paramTelviLixActivity_;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      TelviLixActivity_.access$7800(this.activity);
  }
}
