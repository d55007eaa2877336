/*
 * Loose format checks for account strings: a digit pattern for phones and an '@' test for emails,
 * where empty or null input fails both.
 */
package com.ali.user.mobile.util;

import android.text.TextUtils;

public class AccountUtils {
    public static boolean isPhone(String str) {
        if (!TextUtils.isEmpty(str))
            return str.matches("^(86){0,1}1\\d{10}$");
        return false;

    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            return email.contains("@");
        }
    }

}
