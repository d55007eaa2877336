/*
 * Deferred call that hands an apply result to superShowApplyResult on the generated setting
 * activity subclass. It is skipped when the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class UpdateResultRunnable implements Runnable {
   final FundAutoTransferInSettingActivity_ activity;
   final FundAutoTransferInApplyResult applyResult;

   UpdateResultRunnable(FundAutoTransferInSettingActivity_ fundAutoTransferInSettingActivity_, FundAutoTransferInApplyResult fundAutoTransferInApplyResult) {
      activity = fundAutoTransferInSettingActivity_;
      applyResult = fundAutoTransferInApplyResult;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      // Because the runnable runs later than it is created, this guard keeps it from updating a
      // closing screen.
      if (!activity.isFinishing()) {
         activity.superShowApplyResult(applyResult);
      }
   }
}
