package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * Receives the outcome of a cashier payment in one call, paid or not.
 */
public interface PhoneCashierExCallback {
    void onPayResult(PhoneCashierPaymentResult result);
}
