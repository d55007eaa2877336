package com.alipay.mobile.contactsapp.common;

/**
 * How DataCenterHelper.updateTotalAmount changes the cached group fund total.
 */
public enum UpdataTotalAmountEnum {
    ADD,
    DECREASE,
    REFRESH,
    GETTOTALAMOUNT
}
