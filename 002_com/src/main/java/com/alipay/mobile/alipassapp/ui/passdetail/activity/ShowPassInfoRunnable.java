/*
 * Holds one PassInfoResult and passes it to TelviLixActivity_.access$8600 when run, dropping it if
 * the activity is finishing by then.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class ShowPassInfoRunnable
  implements Runnable
{
  final PassInfoResult result;
  final TelviLixActivity_ activity;

  ShowPassInfoRunnable(TelviLixActivity_ paramTelviLixActivity_, PassInfoResult paramPassInfoResult)
  {
    this.activity = paramTelviLixActivity_;
    this.result = paramPassInfoResult;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      TelviLixActivity_.access$8600(this.activity, this.result);
  }
}
