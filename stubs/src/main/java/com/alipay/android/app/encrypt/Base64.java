/*
 * Stand-in for the pay engine's Base64 codec: Android's own (android.util.Base64).
 */
package com.alipay.android.app.encrypt;

public class Base64 {
    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
