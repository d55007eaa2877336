/*
 * Relays phone-cashier outcomes to the basic face-pay fragment. It tracks each paid or failed
 * order by its trade number and passes the pay id along on the failure paths.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class FacePayCashierCallback implements PhoneCashierCallback {

    final BasicFacePayFragment fragment;
    final String tradeNo;
    final String             payId;

    FacePayCashierCallback(BasicFacePayFragment fragment, String tradeNo, String payId) {
        this.fragment = fragment;
        this.tradeNo = tradeNo;
        this.payId = payId;
    }

    /**
     * When the cashier cannot be installed, the pay id goes to the fragment's onShortcutFailed; no
     * tracking event is sent on this path.
     */
    @Override
    public void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "phonecashier onInstallFailed");
        fragment.onShortcutFailed(payId);
    }

    /**
     * Logs an N tracking event for the trade, then forwards the cashier memo, true and the pay id
     * to the fragment.
     */
    @Override
    public void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        BehaviorTracker.logClickWithAppId("UC-DMF-05", "20000056", "orderpay", tradeNo,
                                          "N", "phonecashier", null);
        fragment.onCashierPayFailed(paymentResult.getMemo(), true, payId);
    }

    /**
     * Logs a Y tracking event and passes the raw result string to the fragment. The trace lines
     * before and after that call show whether it returned.
     */
    @Override
    public void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "phonecashier onPaySuccess paymentResult=" + paymentResult);
        BehaviorTracker.logClickWithAppId("UC-DMF-05", "20000056", "orderpay", tradeNo,
                                          "Y", "phonecashier", null);
        fragment.onCashierPaySuccess(paymentResult.getOriginalString());
        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "phonecashier onPaySuccess 222");
    }
}
