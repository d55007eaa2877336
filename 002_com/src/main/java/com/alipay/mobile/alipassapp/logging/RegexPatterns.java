/*
 * Holds URL and phone number regular expressions as public strings, with the URL and phone
 * patterns compiled once when the class loads.
 */
package com.alipay.mobile.alipassapp.logging;

import java.util.regex.Pattern;

public final class RegexPatterns {
    public static String urlRegex = "(http[s]?://|ftp://|www.)[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#\\$%\\^&\\*\\+\\?:_/=<>]*)?";
    public static String phoneRegex = "(tel:)?(?<![0-9])((((\\+86)|(86))(1[0-9]{10}))|(\\d{3}-\\d{8})|(\\d{4}-\\d{8})|(\\d{3}-\\d{7})|(\\d{4}-\\d{7})|(\\d{5,11})|(\\d{2,11}(((-{0,1})\\d{3,11}){2,10})))(?![0-9])";
    /**
     * The mobile pattern is anchored to the end of the input by $ and, unlike the others, has no
     * precompiled Pattern.
     */
    public static String mobileRegex = "(\\+\\d+)?1[3458]\\d{9}$";
    /**
     * Compiled when the class initializes, so any later change to the public string fields does
     * not alter these patterns.
     */
    public static Pattern urlPattern = Pattern.compile(RegexPatterns.urlRegex);
    public static Pattern phonePattern = Pattern.compile(RegexPatterns.phoneRegex);
}
