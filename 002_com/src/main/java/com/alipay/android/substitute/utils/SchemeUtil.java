/*
 * Appends the result as an alipay_cashier_result parameter, always joined with an ampersand.
 */
package com.alipay.android.substitute.utils;

public class SchemeUtil {
    public static String appendResult(String scheme, String result) {
        return scheme + "&alipay_cashier_result=" + result;
    }
}
