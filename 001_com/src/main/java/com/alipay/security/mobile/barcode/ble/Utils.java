/*
 * Copies a byte array element by element. Null or empty input returns null, so callers never get a
 * zero-length array.
 */
package com.alipay.security.mobile.barcode.ble;

public class Utils {
    public static byte[] clonebytes(byte[] origin){
        if ((origin == null) || (origin.length <= 0)) {
            return null;
        }
        byte[] target = new byte[origin.length];
        for (int nIndex = 0; nIndex < origin.length; nIndex++) {
            target[nIndex] = origin[nIndex];
        }
        return target;
    }
}
