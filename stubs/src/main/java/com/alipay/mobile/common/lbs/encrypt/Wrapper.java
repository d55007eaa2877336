/*
 * Stand-in for the native location-encryption library of the location service (not served here).
 * Only the members the project calls: it encrypts nothing and answers null, so callers keep their
 * own path for a missing result.
 */
package com.alipay.mobile.common.lbs.encrypt;

public class Wrapper {
    public static String miscEncrypt(String plain) {
        return null;
    }
}
