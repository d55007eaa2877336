package com.alipay.mobile.alipassapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Formats given card number with the dash after every fourth digit</p>
 * <ul>
 * <li>For input number 1234567891011121, it returns 1234-5678-9101-1121</li>
 * <li>For input number 123456789162F123, it does nothing</li>
 * </ul>
 */
public final class CardNumberFormatter {
    /**
     * format the card number
     * @param number the number to be formatted
     * @return formatted number
     */
    public static String formatGroupedDigits(String number) {
        // The pattern needs at least one character, so an empty string is returned unchanged. A
        // null number throws NullPointerException.
        Pattern pattern = Pattern.compile("^[\\d]+$");
        Matcher matcher = pattern.matcher(number);
        String formattedNumber = number;
        if (matcher.find()) { // only works with a number without dash
            StringBuffer buffer = new StringBuffer(number);
            // Each pass moves i by 5 and adds 1 to length for the inserted dash. For 16 digits,
            // dashes go in at 4, 9 and 14, then 19 < 19 ends the loop, so no trailing dash is
            // added.
            for (int i = 0, length = number.length(); i + 4 < length; i++, length++, i += 4) {
                buffer.insert(i + 4, "-");
            }
            formattedNumber = buffer.toString();
        }
        return formattedNumber;
    }
}
