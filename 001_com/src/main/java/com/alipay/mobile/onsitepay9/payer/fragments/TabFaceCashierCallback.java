/*
 * Relays phone-cashier outcomes to the tab face-pay fragment. It follows the basic face-pay
 * callback's pattern but uses its own app id argument and fragment methods.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class TabFaceCashierCallback implements PhoneCashierCallback {

    final BaseTabFacePayFragment fragment;
    final String tradeNo;
    final String            payId;

    TabFaceCashierCallback(BaseTabFacePayFragment fragment, String tradeNo, String payId) {
        this.fragment = fragment;
        this.tradeNo = tradeNo;
        this.payId = payId;
    }

    /**
     * An install failure goes to onCashierPayInstallFailed with the pay id, and no tracking event
     * is sent.
     */
    @Override
    public void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG, "phonecashier onInstallFailed");
        fragment.onCashierPayInstallFailed(payId);
    }

    /**
     * Records an N tracking event for the trade before passing the memo, true and the pay id to
     * onCashierPayFail.
     */
    @Override
    public void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        BehaviorTracker.logClickWithAppId("UC-DMF-05", "20000992", "orderpay", tradeNo,
                                          "N", "phonecashier", null);
        fragment.onCashierPayFail(paymentResult.getMemo(), true, payId);
    }

    /**
     * Records a Y tracking event and forwards the raw result string; the pay id is not passed on
     * the success path.
     */
    @Override
    public void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG, "phonecashier onPaySuccess paymentResult=" + paymentResult);
        BehaviorTracker.logClickWithAppId("UC-DMF-05", "20000992", "orderpay", tradeNo,
                                          "Y", "phonecashier", null);
        fragment.onCashierPaySuccess(paymentResult.getOriginalString());
        LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG, "phonecashier onPaySuccess 222");
    }
}
