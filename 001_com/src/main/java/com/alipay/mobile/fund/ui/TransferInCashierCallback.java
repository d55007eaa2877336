/*
 * Cashier callback for the transfer-in payment that chooses the next step from the result. On
 * success it reads isDisplayResult from the JSON extendInfo and then starts the fund app (code
 * 8000), continues through finishAndContinue, or opens the transfer-in result. On failure it
 * re-enables the confirm button and, for four listed codes, closes the trade in the background.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class TransferInCashierCallback implements PhoneCashierCallback {
    final FundTransferInActivity activity;

    TransferInCashierCallback(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "cashier onPaySuccess result code: " + result.getResultCode());
        String extendInfo = result.getExtendInfo();
        // Stays false when extendInfo is blank, when it parses to null, or when it lacks the key
        // or holds false; {"isDisplayResult":true} gives true.
        boolean isDisplayResult = false;
        if (StringUtils.isNotBlank(extendInfo)) {
            JSONObject obj = JSONObject.parseObject(extendInfo);
            if (obj != null && obj.containsKey("isDisplayResult") && obj.getBooleanValue("isDisplayResult")) {
                isDisplayResult = true;
            }
        }
        StringBuilder logMessage = new StringBuilder().append("cashier onPaySuccess isShowResult=").append(isDisplayResult).append(", extendInfo: ");
        LoggerFactory.getTraceLogger().info("fund-transfer-in", logMessage.append(extendInfo).toString());
        // Code 8000 is checked before isDisplayResult, so the flag has no effect for that code.
        if (result.getResultCode() == 8000) {
            this.activity.startFundAppAndFinish();
            return;
        }
        boolean isShowResult = isDisplayResult;
        if (isShowResult) {
            this.activity.finishAndContinue();
        } else {
            this.activity.goTransferInResult();
        }
    }

    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        // The button is re-enabled for every failure, before the code is examined.
        this.activity.enableConfirm();
        int code = result.getResultCode();
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "cashier onfailed result code: " + code);
        // Only these four codes call closeTradeInBackground; any other code is only logged.
        if (code == 6001 || code == 6002 || code == 4000 || code == 4001) {
            this.activity.closeTradeInBackground();
        }
    }

    public final void onInstallFailed() {
        // An install failure is reported to the monitor log, and the confirm button is re-enabled.
        LoggerFactory.getMonitorLogger().mtBizReport("20000032", "CALL_CASHIER_TRANSFER_IN_FAILED", "1", null);
        this.activity.enableConfirm();
    }
}
