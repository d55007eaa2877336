package com.alipay.mobile.phonecashier.service;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierExCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * Adapts PhoneCashierCallback to an ex callback. Success and failure both go to onPayResult, so
 * only the result tells them apart. Install failures are dropped, and a null exCallback drops
 * everything.
 */
final class PhoneCashierForwardCallback
  implements PhoneCashierCallback
{
  final PhoneCashierExCallback exCallback;

  PhoneCashierForwardCallback(PhoneCashierServiceImpl paramPhoneCashierServiceImpl, PhoneCashierExCallback paramPhoneCashierExCallback)
  {
    this.exCallback = paramPhoneCashierExCallback;
  }

  public final void onInstallFailed()
  {
  }

  public final void onPayFailed(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    if (this.exCallback != null)
      this.exCallback.onPayResult(paramPhoneCashierPaymentResult);
  }

  public final void onPaySuccess(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    if (this.exCallback != null)
      this.exCallback.onPayResult(paramPhoneCashierPaymentResult);
  }
}
