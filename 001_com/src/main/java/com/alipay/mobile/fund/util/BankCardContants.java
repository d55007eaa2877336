package com.alipay.mobile.fund.util;

/**
 * Empty holder class; the nested row-position enum is BankCardContants$BgType.
 */
public class BankCardContants {
}
