/*
 * Logs each cashier outcome for DespositApp under the gotoPay tag. A failed or successful payment
 * also destroys the app, while an install failure is only logged.
 */
package com.alipay.mobile.phonecashier.apps;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class DespositPayCallback
  implements PhoneCashierCallback
{
  final DespositApp despositApp;

  DespositPayCallback(DespositApp paramDespositApp)
  {
    this.despositApp = paramDespositApp;
  }

  public final void onInstallFailed()
  {
    // Only a record is written here, so the app stays alive after an install failure.
    LogUtils.record(1, "", "DespositApp::gotoPay", "onInstallFailed");
  }

  public final void onPayFailed(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    LogUtils.record(1, "", "DespositApp::gotoPay", "onPayFailed");
    this.despositApp.destroy(null);
  }

  public final void onPaySuccess(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    LogUtils.record(1, "", "DespositApp::gotoPay", "onPaySuccess");
    this.despositApp.destroy(null);
  }
}
