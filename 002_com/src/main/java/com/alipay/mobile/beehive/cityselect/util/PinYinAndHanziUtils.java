package com.alipay.mobile.beehive.cityselect.util;

/**
 * Tells what a city search input is made of: Chinese characters or Latin letters (pinyin).
 */
public class PinYinAndHanziUtils {

    /**
     * True when the input is not empty and every character lies between U+4E00 and U+9FA5.
     */
    public static boolean isHanziSting(String input) {
        return input != null && input.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * True when the input is not empty and holds only the letters a-z and A-Z.
     */
    public static boolean isAlphabet(String input) {
        return input != null && input.matches("[a-zA-Z]+");
    }
}
