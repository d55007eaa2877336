package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * How far a cashier payment went: the payment finished, or the user left the cashier.
 */
public enum PhoneCashierPayProgressType {
    payfinish,
    payexit
}
