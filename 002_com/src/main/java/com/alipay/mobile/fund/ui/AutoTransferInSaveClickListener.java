/*
 * Click handler for the save button of the auto transfer-in settings screen. It logs the click and
 * asks the activity whether confirming may proceed. It then checks the entered amount against a
 * quota. Otherwise it builds an update request from the activity's fields and starts cashier
 * password authentication. The callback for that authentication carries the request and the stored
 * apply result. A default SPM click event is sent on every click, whichever branch runs.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInSaveClickListener implements View.OnClickListener {
    final FundAutoTransferInSettingActivity_ activity;

    AutoTransferInSaveClickListener(FundAutoTransferInSettingActivity_ fundAutoTransferInSettingActivity_) {
        this.activity = fundAutoTransferInSettingActivity_;
        if (false) ClassVerifier.class.toString();
    }

    public final void onClick(View v) {
        FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity = this.activity;
        FundLogAgent.clickBuyConfirmBtn();
        // When updateConfirmEnabled(false) returns false, only the logging and tracking calls
        // happen.
        if (fundAutoTransferInSettingActivity.updateConfirmEnabled(false)) {
            String amountInputStr = fundAutoTransferInSettingActivity.amountInput.getInputedText();
            // An over-quota amount shows an alert, and no request is built.
            if (fundAutoTransferInSettingActivity.isOverQuota(amountInputStr)) {
                fundAutoTransferInSettingActivity.showFixedPurchaseOverQuotaAlert();
            } else {
                // applyResult must be non-null here, because its passwordTokenCreator is read for
                // the auth call.
                FundAutoTransferInApplyResult applyResult = fundAutoTransferInSettingActivity.applyResult;
                FundAutoTransferInUpdateReq request = new FundAutoTransferInUpdateReq();
                request.arrivingDay = String.valueOf(fundAutoTransferInSettingActivity.arrivingDay);
                request.bankCard = fundAutoTransferInSettingActivity.selectedCard;
                request.memo = fundAutoTransferInSettingActivity.memoInput.getInputedText().toString();
                request.ruleId = fundAutoTransferInSettingActivity.ruleId;
                // The amount goes through a double round trip, so "100" is sent as "100.0" and
                // "0.50" as "0.5". A non-numeric string throws NumberFormatException before
                // anything is sent.
                request.deductAmount = String.valueOf(Double.parseDouble(amountInputStr));
                PhoneCashierAuthUtil.auth(applyResult.passwordTokenCreator, new AutoTransferInAuthCallback(fundAutoTransferInSettingActivity, request, applyResult));
                // The confirm button is disabled right after authentication starts, so a second
                // tap cannot start another one.
                fundAutoTransferInSettingActivity.confirmButton.setEnabled(false);
            }
        }
        FundSpmTracker.trackClickDefault("a124.b3591.c8297.d14608");
    }
}
