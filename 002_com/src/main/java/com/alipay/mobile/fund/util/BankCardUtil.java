/*
 * Tells whether a card number string contains the digit 1, returning false for null.
 */
package com.alipay.mobile.fund.util;

public class BankCardUtil {
    public static boolean containsOne(String cardno) {
        return cardno != null && cardno.indexOf("1") >= 0;
    }
}
