/*
 * String helpers: a resource lookup with a fallback, a weighted character count in which chars up
 * to 255 weigh 1 and all others 2, truncation by that weight, and a digits-only check.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Reads resId from the resources of the android-phone-wallet-socialcommonsdk bundle; on any
     * exception, or on a null or empty result, defaltValue is returned.
     */
    public static String getStringByBundle(int resId, String defaltValue) {
        String resStr = null;
        try {
            resStr = LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-socialcommonsdk")
                    .getString(resId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        if (!TextUtils.isEmpty(resStr)) {
            defaltValue = resStr;
        }
        return defaltValue;
    }


    /**
     * Example: "ab中" gives 1 + 1 + 2 = 4. An empty string gives 0, and null throws.
     */
    public static int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

        }
        return length;

    }

    public static String getWordCountText(String s, int count) {

        StringBuffer sbuffer = new StringBuffer();
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

            // The check runs after the current char's weight is added, so a char that brings the
            // total to count or above is dropped and the result's weight stays below count.
            // Example: "ab中" with count 4 gives "ab", and with count 5 gives "ab中".
            if (length >= count) {
                break;
            } else {
                sbuffer.append(s.charAt(i));
            }

        }

        return sbuffer.toString();

    }

    public static boolean isNumeric(String str) {
        // The * also matches an empty string, so "" counts as numeric, while signs, decimal points
        // and spaces do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
