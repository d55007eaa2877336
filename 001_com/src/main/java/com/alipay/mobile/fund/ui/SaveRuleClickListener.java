/*
 * Handles the confirm tap on the transfer-in setting screen. It logs the click and stops unless
 * updateConfirmEnabled(false) returns true. It shows an over-quota alert when isOverQuota accepts
 * the entered amount. Otherwise it builds a FundAutoTransferInUpdateReq from the screen's fields
 * and starts phone cashier auth with AutoTransferUpdateAuthCallback, which sends the request once
 * auth succeeds.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;

final class SaveRuleClickListener implements OnClickListener {
   final FundAutoTransferInSettingActivity_ activity;

   SaveRuleClickListener(FundAutoTransferInSettingActivity_ fundAutoTransferInSettingActivity_) {
      activity = fundAutoTransferInSettingActivity_;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View v) {
      FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity = activity;
      FundLogAgent.clickBuyConfirmBtn();
      // A false result ends the click without sending any request.
      if (fundAutoTransferInSettingActivity.updateConfirmEnabled(false)) {
         String amount = fundAutoTransferInSettingActivity.amountInput.getInputedText();
         if (fundAutoTransferInSettingActivity.isOverQuota(amount)) {
            fundAutoTransferInSettingActivity.showFixedPurchaseOverQuotaAlert();
         } else {
            FundAutoTransferInUpdateReq request = new FundAutoTransferInUpdateReq();
            // arrivingDay is the int set by ArrivingDayPickListener, sent as its decimal string.
            request.arrivingDay = String.valueOf(fundAutoTransferInSettingActivity.arrivingDay);
            request.bankCard = fundAutoTransferInSettingActivity.selectedCard;
            request.memo = fundAutoTransferInSettingActivity.memoInput.getInputedText().toString();
            request.ruleId = fundAutoTransferInSettingActivity.ruleId;
            // The amount is parsed and formatted again as a double, so "100" becomes "100.0"; text
            // that is not a number throws NumberFormatException.
            request.deductAmount = String.valueOf(Double.parseDouble(amount));
            PhoneCashierAuthUtil.auth(fundAutoTransferInSettingActivity.applyResult.passwordTokenCreator, new AutoTransferUpdateAuthCallback(fundAutoTransferInSettingActivity, request));
            // Disabled after auth starts; AutoTransferUpdateAuthCallback enables it again on
            // success or failure.
            fundAutoTransferInSettingActivity.confirmButton.setEnabled(false);
         }
      }
   }
}
