/*
 * Creates and finds share tokens that end in a two-character check code. computeCheckCode derives
 * that code from a CRC32 of the token body. extractToken slides a fixed-size window over arbitrary
 * text and returns the first fully alphanumeric window whose last two characters equal the code of
 * the rest.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;

import java.util.zip.CRC32;

public final class TokenWrapper {
    public static String computeCheckCode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes());
        // 3844 is 62 × 62, so the remainder splits into two base-62 digits; a remainder of 100
        // gives indexes 1 and 38, that is "1C".
        long value = crc32.getValue() % 3844;
        String str2 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return String.valueOf(str2.charAt((int) (value / 62))) + str2.charAt((int) (value % 62));
    }

    public static String extractToken(String str, int i) {
        // The window is the kernel length i plus two check characters. str must be non-null, and
        // text shorter than one window yields an empty string.
        int i2 = i + 2;
        TraceLogger2.logDebug("TokenWrapper", "tokenLength:" + i2 + " kernelTokenLength:" + i);
        String str2 = "";
        if (str.length() < i2) {
            return "";
        }
        int i3 = 0;
        String str3 = "";
        while (true) {
            int i4 = i3;
            // Windows start at each offset from 0 to length minus window; a 12-character string
            // with i of 8 tests offsets 0, 1 and 2.
            if (i4 < (str.length() - i2) + 1) {
                String strSubstring = str.substring(i4, i4 + i2);
                if (isAlphanumeric(strSubstring, i2)) {
                    String strSubstring2 = strSubstring.substring(0, strSubstring.length() - 2);
                    String strSubstring3 = strSubstring.substring(strSubstring.length() - 2, strSubstring.length());
                    if (TextUtils.equals(strSubstring3, computeCheckCode(strSubstring2))) {
                        str3 = strSubstring;
                    } else {
                        str3 = "";
                    }
                }
                str2 = str3;
                if (TextUtils.isEmpty(str3)) {
                    i3 = i4 + 1;
                } else {
                    return str2;
                }
            } else {
                return str2;
            }
        }
    }

    /**
     * Checks only the first i characters and accepts just ASCII digits and letters.
     */
    private static boolean isAlphanumeric(String str, int i) {
        int i2 = 0;
        while (i2 < i) {
            char cCharAt = str.charAt(i2);
            if (cCharAt >= '0' && cCharAt <= '9') {
                TraceLogger2.logDebug("", "");
            } else if (cCharAt >= 'a' && cCharAt <= 'z') {
                TraceLogger2.logDebug("", "");
            } else if (cCharAt >= 'A' && cCharAt <= 'Z') {
                TraceLogger2.logDebug("", "");
            } else {
                return false;
            }
            i2++;
        }
        return true;
    }
}
