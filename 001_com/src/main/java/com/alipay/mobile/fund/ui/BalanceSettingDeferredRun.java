/*
 * Deferred call that applies a toggle state, a message and a cancelable flag to the balance
 * setting activity through superShowToggleState.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class BalanceSettingDeferredRun implements Runnable {
   final FundAutoTransferBalanceSettingActivity_ activity;
   final boolean enabled;
   final String message;
   final boolean cancelable;

   BalanceSettingDeferredRun(FundAutoTransferBalanceSettingActivity_ fundAutoTransferBalanceSettingActivity_, boolean z, String str, boolean z2) {
      activity = fundAutoTransferBalanceSettingActivity_;
      enabled = z;
      message = str;
      cancelable = z2;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      // Skipped when the activity is finishing, so a late run does not touch a closing screen.
      if (!activity.isFinishing()) {
         activity.superShowToggleState(enabled, message, cancelable);
      }
   }
}
