package com.alipay.android.app.encrypt;

/**
 * Base64 of the cashier's server data, by Android's codec.
 */
public class Base64 {
    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
