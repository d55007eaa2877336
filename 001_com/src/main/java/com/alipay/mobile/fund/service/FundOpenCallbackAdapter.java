/*
 * Adapts a plain Runnable to the fund-creation callback: the runnable runs only when the callback
 * reports true, and a false result or a null runnable does nothing.
 * FundServiceImpl.checkFundOpenInfo builds it from its last argument.
 */
package com.alipay.mobile.fund.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.fund.CreateFundCallback;

final class FundOpenCallbackAdapter
  implements CreateFundCallback
{
  final FundServiceImpl owner;
  final Runnable runnable;
  
  FundOpenCallbackAdapter(FundServiceImpl paramFundServiceImpl, Runnable paramRunnable)
  {
    this.owner = paramFundServiceImpl;
    this.runnable = paramRunnable;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final void callback(boolean paramBoolean)
  {
    if ((paramBoolean) && (this.runnable != null)) {
      this.runnable.run();
    }
  }
}
