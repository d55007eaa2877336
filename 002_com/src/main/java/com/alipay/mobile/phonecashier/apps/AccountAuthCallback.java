/*
 * Turns cashier outcomes into auth notifications for AccountAuthApp. A failed payment reports 202
 * with no code. A successful one stores the result text on the app and reports 200 with the auth
 * code found in that text, or with an empty string if there is none.
 */
package com.alipay.mobile.phonecashier.apps;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class AccountAuthCallback
  implements PhoneCashierCallback
{
  final AccountAuthApp accountAuthApp;

  AccountAuthCallback(AccountAuthApp paramAccountAuthApp)
  {
    this.accountAuthApp = paramAccountAuthApp;
  }

  public final void onInstallFailed()
  {
  }

  public final void onPayFailed(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    LoggerFactory.getTraceLogger().info("AccountAuthApp", "onPayFailed");
    this.accountAuthApp.notifyAuthFinished(202, null);
  }

  public final void onPaySuccess(PhoneCashierPaymentResult paramPhoneCashierPaymentResult)
  {
    String str = "";
    this.accountAuthApp.result = paramPhoneCashierPaymentResult.toString();
    // Example: a result holding &auth_code="abc" splits into the item auth_code="abc", and
    // substring(11, 14) returns abc. If several items match, the last one wins.
    if ((this.accountAuthApp.result != null) && (this.accountAuthApp.result.contains("&auth_code=")))
    {
      String[] arrayOfString = this.accountAuthApp.result.split("&");
      for (String item : arrayOfString)
      {
        if (item.startsWith("auth_code="))
        {
          // strip the key and the surrounding quotes
          str = item.substring(11, item.length() - 1);
        }
      }
    }
    this.accountAuthApp.notifyAuthFinished(200, str);
  }
}
