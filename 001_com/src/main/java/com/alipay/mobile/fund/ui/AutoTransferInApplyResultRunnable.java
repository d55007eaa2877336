/*
 * Deferred call that hands a transfer-in apply result to superShowRules on the generated list
 * activity subclass. It is skipped when the activity is already finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInApplyResultRunnable implements Runnable {
   final FundAutoTransferInListActivity_ activity;
   final FundAutoTransferInApplyResult applyResult;

   AutoTransferInApplyResultRunnable(FundAutoTransferInListActivity_ fundAutoTransferInListActivity_, FundAutoTransferInApplyResult fundAutoTransferInApplyResult) {
      activity = fundAutoTransferInListActivity_;
      applyResult = fundAutoTransferInApplyResult;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      // Because the runnable runs later than it is created, this guard keeps it from updating
      // views of an activity that is closing.
      if (!activity.isFinishing()) {
         activity.superShowRules(applyResult);
      }
   }
}
