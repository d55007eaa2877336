/*
 * Deferred call that passes a rule id to superOnSuccess on the generated list activity subclass,
 * unless the activity is finishing by the time it runs.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferInListRunnable implements Runnable {
   final FundAutoTransferInListActivity_ activity;
   final String ruleId;

   AutoTransferInListRunnable(FundAutoTransferInListActivity_ fundAutoTransferInListActivity_, String str) {
      activity = fundAutoTransferInListActivity_;
      ruleId = str;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      // Skipped on a finishing activity, so no screen work happens while it closes.
      if (!activity.isFinishing()) {
         activity.superOnSuccess(ruleId);
      }
   }
}
