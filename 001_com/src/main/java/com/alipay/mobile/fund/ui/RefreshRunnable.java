/*
 * Deferred call that runs the generated activity's static runEnableDateInput on the setting
 * activity, unless it is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshRunnable implements Runnable {
   final FundAutoTransferInSettingActivity_ activity;

   RefreshRunnable(FundAutoTransferInSettingActivity_ fundAutoTransferInSettingActivity_) {
      activity = fundAutoTransferInSettingActivity_;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      // The guard keeps a late run from touching a closing screen.
      if (!activity.isFinishing()) {
         FundAutoTransferInSettingActivity_.runEnableDateInput(activity);
      }
   }
}
