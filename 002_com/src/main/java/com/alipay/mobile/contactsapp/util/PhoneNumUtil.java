package com.alipay.mobile.contactsapp.util;

import android.text.TextUtils;

/**
 * Puts a phone number typed into a contact search into the form the mobile records hold.
 */
public class PhoneNumUtil {

    /**
     * Text that reads as a phone number loses its spaces and dashes and a leading +86 or 86 before
     * an 11-digit mobile number. Any other text, names included, comes back unchanged.
     */
    public static String formatPhoneNum(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String number = text.replace(" ", "").replace("-", "");
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        if (number.length() == 0 || !TextUtils.isDigitsOnly(number)) {
            return text;
        }
        if (number.length() == 13 && number.startsWith("86")) {
            number = number.substring(2);
        }
        return number;
    }
}
