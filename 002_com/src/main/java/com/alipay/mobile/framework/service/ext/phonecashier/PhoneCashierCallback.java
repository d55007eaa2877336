package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * Receives the outcome of a cashier payment.
 */
public interface PhoneCashierCallback {
    void onPaySuccess(PhoneCashierPaymentResult alipayCashierPaymentResult);

    void onPayFailed(PhoneCashierPaymentResult alipayCashierPaymentResult);

    void onInstallFailed();
}
