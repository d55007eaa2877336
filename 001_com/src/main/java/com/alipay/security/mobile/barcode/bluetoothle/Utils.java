/*
 * Copies a byte array element by element into a new array; null or empty input returns null, not
 * an empty array.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

public class Utils {
    public static byte[] clonebytes(byte[] instr) {
        if (instr == null || instr.length <= 0) {
            return null;
        }
        byte[] outbytes = new byte[instr.length];
        for (int i = 0; i < instr.length; i++) {
            outbytes[i] = instr[i];
        }
        return outbytes;
    }
}
