/*
 * Deferred call that runs the generated activity's static runEnableConfirmButton on the setting
 * activity, unless it is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class CloseRunnable implements Runnable {
   final FundAutoTransferInSettingActivity_ activity;

   CloseRunnable(FundAutoTransferInSettingActivity_ fundAutoTransferInSettingActivity_) {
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
         FundAutoTransferInSettingActivity_.runEnableConfirmButton(activity);
      }
   }
}
