/*
 * Runnable that sends one fixed tracking event each time it runs, so the tracking call can be
 * posted or deferred; the activity is kept as a field.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class SpmTrackRunnable
  implements Runnable
{
  final FundAutoTransferBalanceSettingActivity activity;

  SpmTrackRunnable(FundAutoTransferBalanceSettingActivity paramFundAutoTransferBalanceSettingActivity)
  {
    this.activity = paramFundAutoTransferBalanceSettingActivity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void run()
  {
    FundSpmTracker.trackClickDefault("a124.b3597.c8320.d14635");
  }
}
