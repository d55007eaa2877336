/*
 * Turns a push message's amount strings into a speech string made of Chinese numeral characters
 * and single-letter markers. buildSpeechText wraps the message content in an instance, which
 * splits it at dots into integer and fractional parts. buildIntegerPart spells out the content
 * amount, and decimalToChinese spells out the first comma-separated token of the message data.
 * Both rely on num2Ch, which inserts the NumFont unit names recursively and then maps each ASCII
 * digit through toChineseDigit. The result is "B" plus the spoken content amount; for four message
 * types it continues with "R", the spoken data amount and a type letter.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class PronunceableText {
    /**
     * Parallel lookup tables: the digit at index n in digitChars is replaced by the character at
     * the same index in chineseDigits.
     */
    private static final char digitChars[] = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final char chineseDigits[] = new char[]{'\u96f6', '\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94', '\u516d', '\u4e03', '\u516b', '\u4e5d'};
    /**
     * Index 0 holds the integer part and index 1, if present, the fractional part; a null content
     * throws here, since split is called on it.
     */
    private String[] parts;

    private PronunceableText(final String s) {
        this.parts = s.split("\\.");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Linear search of digitChars; any character that is not an ASCII digit, such as a NumFont
     * unit name, is returned unchanged.
     */
    private static char toChineseDigit(final char c) {
        char c2 = '\0';
        int n = 0;
        while (true) {
            if (n >= PronunceableText.digitChars.length) {
                c2 = c;
                break;
            }
            if (PronunceableText.digitChars[n] == c) {
                c2 = PronunceableText.chineseDigits[n];
                break;
            }
            ++n;
        }
        return c2;
    }

    /**
     * Returns null when the integer part fails to parse, since the Throwable is logged and the
     * string stays null. A negative value also gives null, because num2Ch returns an empty string
     * for it.
     */
    private String buildIntegerPart() {
        String result = null;
        String numberToChinese;
        try {
            final String[] parts = this.parts;
            final Long value = Long.valueOf(parts[0]);
            // A zero integer part skips num2Ch, which would produce an empty string for 0, and
            // uses chineseDigits[0] directly.
            if (value.longValue() >= 10L || value.intValue() != 0) {
                numberToChinese = this.num2Ch(value);
            } else {
                numberToChinese = "\u96f6";
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PronunceableText", t);
            numberToChinese = null;
        }
        if (!TextUtils.isEmpty(numberToChinese)) {
            // Shortens a result that begins with chineseDigits[1] followed by a fixed unit
            // character, e.g. the spelling of 10 to 19, to start with the unit alone.
            if (StringUtils2.equalsNullSafe(StringUtils2.firstTwoChars(numberToChinese), "\u4e00\u5341")) {
                numberToChinese = StringUtils2.replaceFirst(numberToChinese, "\u4e00\u5341", "\u5341");
            }
            // The fractional part is spoken only if trimChars with "0" leaves something. "12.00"
            // is therefore read as a whole amount, while "12.50" keeps both of its digits,
            // trailing zero included.
            if (this.parts.length >= 2 && !StringUtils2.isBlank(StringUtils2.trimChars(this.parts[1], "0"))) {
                String s3;
                if (StringUtils2.isBlank(numberToChinese)) {
                    s3 = numberToChinese + "\u96f6";
                } else {
                    s3 = numberToChinese;
                }
                numberToChinese = s3 + "\u70b9";
                // Each fractional character is parsed on its own outside the try block, so a
                // non-digit character throws NumberFormatException to the caller.
                for (int i = 0; i < this.parts[1].length(); ++i) {
                    numberToChinese += PronunceableText.chineseDigits[Integer.parseInt(this.parts[1].charAt(i) + "")];
                }
                // Worked case, "12.50": 12 becomes "1十2" mapped to Chinese digits, the leading
                // one-ten prefix is collapsed, then the separator and the digits of "50" are
                // added, followed by the suffix character.
                result = "B" + (numberToChinese + "\u5143");
            } else if (StringUtils2.isBlank(numberToChinese)) {
                result = "B\u96f6";
            } else {
                result = "B" + numberToChinese + "\u5143";
            }
        }
        return result;
    }

    /**
     * Requires non-null content. When the data is empty, or when either amount fails to convert,
     * the data amount is dropped and only the integer-part string is returned, which may itself be
     * null.
     */
    public static String buildSpeechText(final PushMsgModel pushMsgModel) {
        final PronunceableText pronunceableText = new PronunceableText(pushMsgModel.getContent());
        final String type = pushMsgModel.getType();
        final String datas = pushMsgModel.getDatas();
        String firstData = null;
        if (!TextUtils.isEmpty(datas)) {
            final String[] split = datas.split(",");
            if (split != null && split.length > 0) {
                firstData = split[0];
            }
        }
        // Both conversions are test runs here, so that a type branch below never joins a null into
        // its result.
        if (firstData != null && (pronunceableText.buildIntegerPart() == null || pronunceableText.decimalToChinese(firstData) == null)) {
            firstData = null;
        }
        String resultStr;
        // Only these four types add the data amount. Any other type, including the model default
        // "default" and "reward", yields the content amount alone.
        if ("cash".equals(type) && firstData != null) {
            resultStr = pronunceableText.buildIntegerPart() + "R" + pronunceableText.decimalToChinese(firstData) + "C";
        } else if ("coupon".equals(type) && firstData != null) {
            resultStr = pronunceableText.buildIntegerPart() + "R" + pronunceableText.decimalToChinese(firstData) + "P";
        } else if ("mobiledata".equals(type) && firstData != null) {
            resultStr = pronunceableText.buildIntegerPart() + "R" + pronunceableText.decimalToChinese(firstData) + "M";
        } else if ("voucher".equals(type) && firstData != null) {
            resultStr = pronunceableText.buildIntegerPart() + "R" + pronunceableText.decimalToChinese(firstData) + "V";
        } else {
            resultStr = pronunceableText.buildIntegerPart();
        }
        LoggerFactory.getTraceLogger().info("PronunceableText", "resultStr=" + resultStr);
        return resultStr;
    }

    /**
     * Recursive: each unit's multiplier is spelled by calling num2Ch again, so 1,2345,0000 spells
     * its 1 and 2345 the same way. Non-positive input builds an empty string.
     */
    private String num2Ch(final Long n) {
        final StringBuilder sb = new StringBuilder();
        final PronunceableText.NumFont[] values = PronunceableText.NumFont.values();
        final int length = values.length;
        Long value = n;
        for (int n2 = 0; n2 < length; ++n2) {
            final PronunceableText.NumFont numFont = values[n2];
            // Trace for 1005: 千 divides into it once, so num2Ch(1), then 千, are appended and 5
            // remains.
            if (value / numFont.num > 0L) {
                sb.append(this.num2Ch(value / numFont.num));
                sb.append(numFont.name());
                value %= numFont.num;
                // A gap marker: when the remainder is too small to reach the next unit, e.g. 5
                // below 100 after 千, a "0" is added, so 1005 becomes "1千05".
                if (value < numFont.num / 10 && value != 0L) {
                    sb.append("0");
                }
            }
        }
        // Appends the units digit that is left after 十, e.g. 5 in 12345, which is spelled as
        // "1万2千3百4十5".
        if (value > 0L) {
            sb.append(value);
        }
        final String string = sb.toString();
        final StringBuilder sb2 = new StringBuilder();
        // Digits, including the inserted "0" gap markers, become Chinese digits here. The
        // already-converted recursive parts and the unit names pass through unchanged.
        for (int j = 0; j < string.length(); ++j) {
            sb2.append(toChineseDigit(string.charAt(j)));
        }
        return sb2.toString();
    }

    /**
     * Same algorithm as buildIntegerPart, applied to an arbitrary string and without the "B"
     * prefix or suffix character. A zero amount with a blank fraction gives chineseDigits[0], and
     * a parse failure gives null.
     */
    private String decimalToChinese(final String str) {
        final String[] split = str.split("\\.");
        String num2Ch = null;
        String s;
        try {
            final Long value = Long.valueOf(split[0]);
            if (value >= 10L || value.intValue() != 0) {
                s = this.num2Ch(value);
            } else {
                s = "\u96f6";
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PronunceableText", t);
            s = null;
        }
        if (!TextUtils.isEmpty(s)) {
            if (StringUtils2.equalsNullSafe(StringUtils2.firstTwoChars(s), "\u4e00\u5341")) {
                s = StringUtils2.replaceFirst(s, "\u4e00\u5341", "\u5341");
            }
            if (split.length >= 2 && !StringUtils2.isBlank(StringUtils2.trimChars(split[1], "0"))) {
                if (StringUtils2.isBlank(s)) {
                    s = s + "\u96f6";
                }
                num2Ch = s + "\u70b9";
                for (int n = 0; n < split[1].length(); ++n) {
                    num2Ch += PronunceableText.chineseDigits[Integer.parseInt(split[1].charAt(n) + "")];
                }
            } else if (StringUtils2.isBlank(s)) {
                num2Ch = "\u96f6";
            } else {
                num2Ch = s;
            }
        }
        return num2Ch;
    }

    /**
     * The spoken units, largest first; num2Ch walks them in this order.
     */
    enum NumFont {
        亿(100000000L),
        万(10000L),
        千(1000L),
        百(100L),
        十(10L);

        final long num;

        NumFont(long num) {
            this.num = num;
        }
    }
}
