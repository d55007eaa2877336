/*
 * Maps the cashier outcomes of a bind-card payment onto MspBindCardApp. Success and ordinary
 * failure report through finishBindCard with the cashier's result text and then destroy the app,
 * while failure code 4100 hands over to another app instead.
 */
package com.alipay.mobile.phonecashier.apps;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class BindCardPayCallback
  implements PhoneCashierCallback
{
  final MspBindCardApp bindCardApp;

  BindCardPayCallback(MspBindCardApp paramMspBindCardApp)
  {
    this.bindCardApp = paramMspBindCardApp;
  }

  public final void onInstallFailed()
  {
    // An install failure reports a cancel with an empty result and, unlike the pay paths, leaves
    // the app running.
    this.bindCardApp.finishBindCard("cancel", "");
    LogUtils.record(1, "", "BindCardApp::gotoPay", "onInstallFailed");
  }

  public final void onPayFailed(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    // For code 4100 no result is reported: app 20001047 starts with the bind-card app's own
    // parameters and app 09999983 is finished.
    if (paramPhoneCashierPaymentResult.getResultCode() == 4100)
    {
      LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20001047", this.bindCardApp.mParams);
      this.bindCardApp.getMicroApplicationContext().finishApp("", "09999983", null);
    }
    else
    {
      this.bindCardApp.finishBindCard("cancel", paramPhoneCashierPaymentResult.getResult());
      LogUtils.record(1, "", "BindCardApp::gotoPay", "onPayFailed");
      this.bindCardApp.destroy(null);
    }
  }

  public final void onPaySuccess(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    this.bindCardApp.finishBindCard("success", paramPhoneCashierPaymentResult.getResult());
    LogUtils.record(1, "", "BindCardApp::gotoPay", "onPaySuccess");
    this.bindCardApp.destroy(null);
  }
}
