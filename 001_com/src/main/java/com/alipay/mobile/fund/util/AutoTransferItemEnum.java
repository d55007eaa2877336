package com.alipay.mobile.fund.util;

/**
 * Which rule list an auto transfer item row belongs to: automatic transfer in or transfer out.
 */
public enum AutoTransferItemEnum {
    TYPE_AUTO_TRANSFER_IN,
    TYPE_AUTO_TRANSFER_OUT
}
