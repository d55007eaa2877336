/*
 * Phone cashier callback for the transfer-in payment, and each outcome is reported to the monitor
 * logger. Install failure and pay failure both re-enable the submit button, and some pay failure
 * codes also close the trade and delete its record. Pay success picks one of three activity
 * handlers from the result code and the isDisplayResult flag in the extend info.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * callback for cashier
 * 
 */
final class CashierPayCallback implements PhoneCashierCallback {

    final FundTransferInActivity activity;

    CashierPayCallback(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onInstallFailed() {
        // The submit button is enabled again so the user can retry after the cashier failed to
        // install.
        LoggerFactory.getMonitorLogger().mtBizReport("20000032", "CALL_CASHIER_TRANSFER_IN_FAILED", "1", null);
        activity.enableSubmitButton();
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult aResult) {
        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_onPayFailed", String.valueOf(aResult.getResultCode()), null);
        activity.enableSubmitButton();

        int resultCode = aResult.getResultCode();
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "cashier onfailed result code: " + resultCode);

        // try close order and delete records
        if (resultCode == 6001 || resultCode == 6002 || resultCode == 4000 || resultCode == 4001) {
            activity.closeTradeAndDeleteRecord();
        }

    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult aResult) {

        LoggerFactory.getTraceLogger().info("fund-transfer-in", "cashier onPaySuccess result code: " + aResult.getResultCode());

        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_onPaySuccess", String.valueOf(aResult.getResultCode()), null);
        // 是否显示充值结果
        boolean isShowResult = false;
        // isShowResult becomes true only when extendInfo is non-blank JSON holding isDisplayResult
        // set to true; a missing key or a false value keeps it false.
        String extendInfo = aResult.getExtendInfo();
        if (StringUtils.isNotBlank(extendInfo)) {
            JSONObject extendObject = JSONObject.parseObject(extendInfo);
            if (extendObject != null && extendObject.containsKey("isDisplayResult") && extendObject.getBooleanValue("isDisplayResult")) {
                isShowResult = true;
            }
        }
        LoggerFactory.getTraceLogger().info("fund-transfer-in",
                "cashier onPaySuccess isShowResult=" + isShowResult + ", extendInfo: " + extendInfo);

        // Code 8000 is checked first, so it goes to handlePayPending even when isDisplayResult is
        // true. Any other code with isDisplayResult true calls finishAndContinue, and the rest
        // call handlePaySuccessWithoutResult.
        if (aResult.getResultCode() == 8000) {
            activity.handlePayPending();
        } else if (isShowResult) {
            activity.finishAndContinue();
        } else {
            activity.handlePaySuccessWithoutResult();
        }
    }

}
