/*
 * Masks account names for display. Empty input becomes an empty string. Email addresses keep up to
 * three characters before the @. Phone numbers are tested against mainland, Hong Kong, Macau,
 * Taiwan and generic code-hyphen-number patterns, and the helper for the first match stars the
 * middle digits. Input that matches no rule comes back unchanged.
 */
package com.alipay.mobile.common.helper;

import android.text.TextUtils;

public class HideUtils {
    public static final String HIDEACCOUNT = "hideaccount";
    public static final String HIDENAME = "hidename";


    public static String hide(String accountName, String from) {
        return hideAccount(accountName, from);
    }

    public static String hideAccount(String accountName) {
        String tAccountName = null;
        // A null or empty account gives an empty string, so null never reaches the string helpers.
        if (TextUtils.isEmpty(accountName)) {
            tAccountName = "";
        } else if (accountName.contains("@")) {
            tAccountName = hideMail(accountName);//需要隐藏email
        } else {
            // 需要隐藏手机号
            tAccountName = hideMobileNumber(accountName);
        }
        return tAccountName;
    }


    public static String hideAccount(String accountName, String from) {
        String tAccountName = accountName;
        // For the taobao source, only empty, email or all-digit names are masked; any other name,
        // such as one containing letters, is returned as given.
        if ("taobao".equals(from)) {
            if (TextUtils.isEmpty(accountName) || accountName.contains("@") || accountName.matches("\\d{1,}")) {
                tAccountName = hideAccount(accountName);
            }
        } else {
            tAccountName = hideAccount(accountName);
        }


        return tAccountName;
    }



    public static String hideAomen(String mobileNumber) {
        StringBuilder sb = new StringBuilder(mobileNumber);
        int index = mobileNumber.indexOf('-');
        if (index > 0) {
            // Keeps two digits after the hyphen and the last two, so 853-61234567 becomes
            // 853-61****67; without a hyphen, the first two characters are kept.
            sb.replace(index + 3, mobileNumber.length() - 2, "****");
        } else {
            sb.replace(2, mobileNumber.length() - 2, "****");
        }
        return sb.toString();
    }

    public static String hideHongkong(String mobileNumber) {
        StringBuilder sb = new StringBuilder(mobileNumber);
        int index = mobileNumber.indexOf('-');
        if (index > 0) {
            // Here 852-12345678 has its hyphen at 3, so characters 6 to 9 become ****, giving
            // 852-12****78.
            sb.replace(index + 3, mobileNumber.length() - 2, "****");
        } else {
            sb.replace(2, mobileNumber.length() - 2, "****");
        }
        return sb.toString();
    }

    public static String hideMail(String accountName) {
        int index1 = accountName.indexOf('@');
        String str1 = accountName.substring(0, index1);//@前面的字符串
        String str2 = accountName.substring(index1, accountName.length());//@及其后的字符串

        int showNum = 3;
        String result;
        if (str1.length() >= showNum) {
            result = str1.substring(0, showNum) + "***" + str2;
        } else {
            result = str1 + "***" + str2;
        }
        return result;
    }

    public static String hidePhone(String mobileNumber) {
        // Keeps the first three and last two characters, so 13812345678 becomes 138******78.
        String s1 = mobileNumber.substring(0, 3);
        String s2 = mobileNumber.substring(mobileNumber.length() - 2, mobileNumber.length());
        return s1 + "******" + s2;
    }

    public static String hideMobileNumber(String mobileNumber) {
        // The patterns are tried in order and the first match wins; the 852, 853 and 886 patterns
        // require the hyphen.
        if (mobileNumber.matches("^(86){0,1}1\\d{10}$")) {
            mobileNumber = hidePhone(mobileNumber);

        } else if (mobileNumber.matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$")) {

            mobileNumber = hideHongkong(mobileNumber);

        } else if (mobileNumber.matches("^(00){0,1}(853-){1}6\\d{7}$")) {

            mobileNumber = hideAomen(mobileNumber);

        } else if (mobileNumber.matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$")) {

            mobileNumber = hideTaiwan(mobileNumber);

        } else {
            // As a fallback, input whose first two hyphen-separated parts are both digits counts
            // as international; anything else is returned untouched.
            boolean isOversea = false;
            int index = mobileNumber.indexOf('-');
            if (index > 0) {
                String[] split = mobileNumber.split("-");
                if (split.length > 1 && split[0].matches("\\d{1,}") && split[1].matches("\\d{1,}")) {
                    isOversea = true;
                }
            }
            if (isOversea) {
                mobileNumber = hideOversea(mobileNumber);

            }
        }
        return mobileNumber;
    }

    public static boolean isHideAccount(String accountName) {
        if (accountName == null) {
            return false;
        } else {
            return accountName.contains("***");
        }
    }

    public static String hideOversea(String mobileNumber) {
        int index = mobileNumber.indexOf('-');
        if (index <= 0 || index >= mobileNumber.length() - 1) {
            return mobileNumber;
        }
        String[] split = mobileNumber.split("-");
        // Input with more than one hyphen splits into more than two parts and is returned
        // unchanged.
        if (2 == split.length) {
            // The digits after the hyphen are cut into thirds: the front gets the third rounded
            // up, the end the third rounded down, and the middle is starred. For example,
            // 44-123456 gives pre 2 and hide 2, and yields 44-12**56.
            int len_3 = split[1].length() / 3;
            int pre = split[1].length() % 3 != 0 ? len_3 + 1 : len_3;
            int hide = split[1].length() - pre - len_3;

            StringBuilder sb = new StringBuilder(mobileNumber.length());
            sb.append(split[0]);
            sb.append('-');
            sb.append(split[1].substring(0, pre));
            for (int i = 0; i < hide; i++) {
                sb.append('*');
            }
            sb.append(split[1].substring(pre + hide));
            mobileNumber = sb.toString();
        }
        return mobileNumber;
    }

    public static String hideTaiwan(String mobileNumber) {
        StringBuilder sb = new StringBuilder(mobileNumber);
        int index = mobileNumber.indexOf('-');
        if (index > 0) {
            // Like the Hong Kong rule but keeps the last three, so 886-912345678 becomes
            // 886-91****678.
            sb.replace(index + 3, mobileNumber.length() - 3, "****");
        } else {
            sb.replace(2, mobileNumber.length() - 3, "****");
        }
        return sb.toString();
    }
}
