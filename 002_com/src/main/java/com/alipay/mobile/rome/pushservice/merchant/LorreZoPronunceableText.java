/*
 * Builds a spoken-form string for a merchant payment message from a PushMsgModel. fromPushMsg
 * reads the content as the main amount and the first comma-separated field of the data as a second
 * amount. buildIntegerPart renders the first amount with a K prefix and a 元 suffix, and
 * decimalToChinese renders the second bare. The two are joined around "R", followed by a
 * one-letter code for cash, coupon, mobiledata or voucher. Both converters share longToChinese,
 * which walks the NumFont units to write digits mixed with unit characters, then maps each digit
 * to its Chinese character.
 */
package com.alipay.mobile.rome.pushservice.merchant;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.tts.PushMsgModel;
import com.alipay.mobile.rome.pushservice.tts.StringUtils2;

public final class LorreZoPronunceableText {

    /**
     * Parallel arrays: DIGITS[i] maps to CHINESE_DIGITS[i]. CHINESE_DIGITS is also indexed
     * directly by parsed fraction digits.
     */
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final char[] CHINESE_DIGITS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * The content split on dots: parts[0] is the integer part and parts[1] the fraction; any
     * further parts are ignored.
     */
    private String[] parts;

    public static String fromPushMsg(PushMsgModel msg) {
        LorreZoPronunceableText instance = new LorreZoPronunceableText(msg.getContent());
        String type = msg.getType();
        String rawMoney = msg.getDatas();
        String money = null;
        if (!TextUtils.isEmpty(rawMoney)) {
            // The length check matters: a data string of just "," splits into an empty array,
            // which leaves money null.
            String[] tempArray = rawMoney.split(",");
            if (tempArray != null && tempArray.length > 0) {
                money = tempArray[0];
            }
        }
        // If either amount fails to convert, the second amount is dropped and the result falls
        // back to the content amount alone.
        if (money != null && (instance.buildIntegerPart() == null || instance.decimalToChinese(money) == null)) {
            money = null;
        }
        String resultStr;
        // Example: content "12.5", type "cash" and data "3,x" give "K十二点五元R三C".
        if ("cash".equals(type) && money != null) {
            resultStr = instance.buildIntegerPart() + "R" + instance.decimalToChinese(money) + "C";
        } else if ("coupon".equals(type) && money != null) {
            resultStr = instance.buildIntegerPart() + "R" + instance.decimalToChinese(money) + "P";
        } else if ("mobiledata".equals(type) && money != null) {
            resultStr = instance.buildIntegerPart() + "R" + instance.decimalToChinese(money) + "M";
        } else if ("voucher".equals(type) && money != null) {
            resultStr = instance.buildIntegerPart() + "R" + instance.decimalToChinese(money) + "V";
        } else {
            // Unknown types, or a null money, get only the content amount, which is null when it
            // cannot be parsed.
            resultStr = instance.buildIntegerPart();
        }
        LoggerFactory.getTraceLogger().info("LorreZoPronunceableText", "resultStr=" + resultStr);
        return resultStr;
    }

    private LorreZoPronunceableText(String text) {
        parts = text.split("\\.");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Characters that are not ASCII digits, such as unit characters already in the string, pass
     * through unchanged.
     */
    private static char digitToChinese(char c) {
        int i = 0;
        for (; i < DIGITS.length; i++) {
            if (DIGITS[i] == c) {
                return CHINESE_DIGITS[i];
            }
        }
        return c;
    }

    // 金额转为中文读法，以“K”开头、“元”结尾
    private String buildIntegerPart() {
        String tempStr = null;

        try {
            // Throws for a non-numeric or empty integer part; the error is logged, tempStr stays
            // null and the method returns null. For example, ".5" returns null because parts[0] is
            // empty.
            Long inputNum = Long.valueOf(parts[0]);
            // Zero gets its own branch because longToChinese yields an empty string for zero.
            if (inputNum < 10 && inputNum.intValue() == 0) {
                tempStr = "零";
            } else {
                tempStr = longToChinese(inputNum);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LorreZoPronunceableText", e);
        }

        if (!TextUtils.isEmpty(tempStr)) {
            String first2 = StringUtils2.firstTwoChars(tempStr);
            // 以“一十”开头时应读作“十”
            if (StringUtils2.equalsNullSafe(first2, "一十")) {
                tempStr = StringUtils2.replaceFirst(tempStr, "一十", "十");
            }

            // 小数部分非空（去除无意义的0）
            if (parts.length >= 2 && !StringUtils2.isBlank(StringUtils2.trimChars(parts[1], "0"))) {
                if (StringUtils2.isBlank(tempStr)) {
                    tempStr += "零";
                }
                tempStr += "点";
                // Every digit of the untrimmed fraction is read, so "12.50" becomes "K十二点五零元". A
                // non-digit in the fraction makes parseInt throw out of the method, since this
                // loop is outside the try.
                for (int i = 0; i < parts[1].length(); i++) {
                    tempStr = tempStr + CHINESE_DIGITS[Integer.parseInt("" + parts[1].charAt(i))];
                }
                tempStr += "元";
                return "K" + tempStr;
            } else {
                // A missing fraction is not spoken, e.g. "7" gives "K七元".
                return StringUtils2.isBlank(tempStr) ? "K零" : "K" + tempStr + "元";
            }
        } else {
            return null;
        }
    }

    /**
     * For each unit from 亿 down, the quotient is converted by a recursive call and followed by the
     * unit name. Example 1205: 千 gives 一千 with 205 left, 百 gives 二百 with 5 left, and since 5 < 10
     * a "0" is added, then 5 is appended. The digit pass turns "一千二百05" into "一千二百零五". Zero or
     * negative input gives an empty string.
     */
    private String longToChinese(Long num) {
        StringBuilder sb = new StringBuilder();
        Long temp = num;
        for (LorreZoPronunceableText.NumFont fontSize : LorreZoPronunceableText.NumFont.values()) {
            if ((temp / fontSize.num) > 0) {
                sb.append(longToChinese(Long.valueOf(temp / fontSize.num)));
                sb.append(fontSize.name());
                temp = temp % fontSize.num;

                // 余数位数不足时补“0”
                if ((temp < (fontSize.num / 10)) && (temp != 0)) {
                    sb.append("0");
                }
            }
        }
        if (temp > 0) {
            sb.append(temp);
        }

        // 到了这里，sb已经成了阿拉伯数字，需要再转换成中文
        String tempStr = sb.toString();
        sb = new StringBuilder();
        for (int i = 0; i < tempStr.length(); i++) {
            sb.append(digitToChinese(tempStr.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Same conversion as buildIntegerPart but without the K prefix and 元 suffix, and it returns
     * "零" where that returns "K零". For example, "3.05" gives "三点零五". Returns null when the integer
     * part does not parse.
     */
    private String decimalToChinese(String decimal) {
        String resultStr = null;
        // No null check here; fromPushMsg only passes a non-null money.
        String[] numArray = decimal.split("\\.");

        String part1 = null;
        try {
            Long inputNum = Long.valueOf(numArray[0]);
            if (inputNum < 10 && inputNum.intValue() == 0) {
                part1 = "零";
            } else {
                part1 = longToChinese(inputNum).toString();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LorreZoPronunceableText", e);
        }
        if (!TextUtils.isEmpty(part1)) {
            String first2 = StringUtils2.firstTwoChars(part1);
            // 以“一十”开头时应读作“十”
            if (StringUtils2.equalsNullSafe(first2, "一十")) {
                part1 = StringUtils2.replaceFirst(part1, "一十", "十");
            }


            if (numArray.length >= 2 && !StringUtils2.isBlank(StringUtils2.trimChars(numArray[1], "0"))) {
                if (StringUtils2.isBlank(part1)) {
                    part1 += "零";
                }
                part1 += "点";
                for (int i = 0; i < numArray[1].length(); i++) {
                    part1 = part1 + CHINESE_DIGITS[Integer.parseInt("" + numArray[1].charAt(i))];
                }
                return part1;
            } else {
                return StringUtils2.isBlank(part1) ? "零" : part1;
            }
        } else {
            return resultStr;
        }
    }

    /**
     * The spoken units, largest first; longToChinese walks them in this order.
     */
    enum NumFont {
        亿(100000000L),
        万(10000L),
        千(1000L),
        百(100L),
        十(10L);

        /**
         * Place value of the unit, used by longToChinese both as the divisor and, as num / 10, as
         * the threshold for inserting a zero.
         */
        final long num;

        NumFont(long num) {
            this.num = num;
        }
    }
}
