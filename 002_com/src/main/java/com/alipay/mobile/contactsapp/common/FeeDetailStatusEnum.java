package com.alipay.mobile.contactsapp.common;

/**
 * Payment states of a member in a fee batch; the name is the status string the server sends.
 */
public enum FeeDetailStatusEnum {
    WAIT,
    PAY_SUCCESS,
    ALREADY_PAY,
    NONEED_PAY
}
