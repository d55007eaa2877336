/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. This one tells the
 * kind of an already decoded text (MaDecode hands the decoding itself on to the ZXing reader).
 */
package com.taobao.ma.analyze.a;

import com.taobao.ma.common.b.c;
import com.taobao.ma.common.b.e;

/** Reads the kind of code from its text: a product number with a right check digit, else a QR text. */
public class a {
    public static c a(String content) {
        if (content.length() == 0) {
            return null;
        }
        return new c(isProductNumber(content) ? e.PRODUCT : e.QR, content);
    }

    /** EAN-8, UPC-A and EAN-13: all digits, the last one the check digit of the others. */
    private static boolean isProductNumber(String content) {
        int length = content.length();
        if ((length != 8 && length != 12 && length != 13) || !content.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (content.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 == content.charAt(length - 1) - '0';
    }
}
