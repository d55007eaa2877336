/*
 * Runnable whose run only logs the clickBuyPro event through FundLogAgent, so that event can be
 * posted to be logged later.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;

final class SettingLogRunnable implements Runnable {
   final FundAutoTransferInSettingActivity activity;

   SettingLogRunnable(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      FundLogAgent.clickBuyPro();
   }
}
