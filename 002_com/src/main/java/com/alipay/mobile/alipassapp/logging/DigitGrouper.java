/*
 * Splits an all-digit string into dash-separated groups of four digits.
 */
package com.alipay.mobile.alipassapp.logging;

import java.util.regex.Pattern;

public final class DigitGrouper {
    // inserts a dash after every group of four digits in an all-digit string
    public static String groupDigits(String text) {
        String separator;
        if (Pattern.compile("^[\\d]+$").matcher(text).find()) {
            separator = "-";
            StringBuffer stringBuffer = new StringBuffer(text);
            int length = text.length();
            int index = 0;
            // length grows with each dash, and index skips four digits plus the dash, so no
            // trailing dash is added. Example: "123456789" becomes "1234-5678-9".
            while (index + 4 < length) {
                stringBuffer.insert(index + 4, separator);
                index += 5;
                length++;
            }
            text = stringBuffer.toString();
        }
        // Empty or non-digit input comes back unchanged.
        return text;
    }
}
