/*
 * Text helpers for SMS screening. They mask amounts, passwords and ID-style numbers before upload,
 * pull digit runs and card-like numbers out of text, normalize phone numbers and text, and
 * classify a sender string into a category. Sender checks rely on matchesPattern, which uses
 * String.matches and so requires the whole sender to match. classifySender applies those checks in
 * a fixed order and returns the first hit.
 */
package com.alibaba.wlc.sms.url;

import com.alibaba.wlc.service.sms.bean.SmsScanParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信识别辅助类
 *
 */
public class SmsUtils {

    private static String TAG = "SmsUtils";

    private static Pattern DIGITS_PATTERN = Pattern.compile("\\d+");

    private static Pattern NUMBER_PATTERN = Pattern.compile("[0-9\\-]+");

    // 银行客服号码
    private static List<String> BANK_SERVICE_NUMBERS = Arrays.asList(
            ("95508,"
                    + "95511,"
                    + "95516,"
                    + "95526,"
                    + "95527,"
                    + "95528,"
                    + "95533,"
                    + "95534,"
                    + "95537,"
                    + "95541,"
                    + "95555,"
                    + "95559,"
                    + "95561,"
                    + "95566,"
                    + "95568,"
                    + "95574,"
                    + "95577,"
                    + "95580,"
                    + "95587,"
                    + "95588,"
                    + "95593,"
                    + "95594,"
                    + "95595,"
                    + "95599"
            ).split(","));


    /**
     * Scans two versions of the text for numbers: a cleaned copy and the original. In the cleaned
     * copy, several letters and Unicode characters are replaced by digit strings or removed, and
     * then everything other than ASCII letters, digits and the CJK range is stripped. A number is
     * kept only if it has 16 or 19 digits and starts with "62" or "95". Duplicates are dropped,
     * and numbers from the cleaned copy come first.
     */
    public static List<String> extractCardNumbers(String string) {
        List<String> list = new ArrayList<String>();
        if (string == null) {
            return list;
        }
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]", Pattern.CASE_INSENSITIVE);
        String str = string == null ? null : string.replaceAll("o", "0").replaceAll("O", "0").replaceAll("\u3007", "0").replaceAll("\u4E00", "").replaceAll("\u5341", "").replaceAll("l", "1").replaceAll("I", "1").replaceAll("\u2488", "1").replaceAll("\u2489", "2").replaceAll("\u248A", "3").replaceAll("\u248B", "4").replaceAll("\u248C", "5").replaceAll("\u248D", "6").replaceAll("\u248E", "7").replaceAll("\u248F", "8").replaceAll("\u2490", "9").replaceAll("\u2491", "10").replaceAll("\u2492", "11").replaceAll("\u2493", "12").replaceAll("\u2494", "13").replaceAll("\u2495", "14").replaceAll("\u2496", "15").replaceAll("\u2497", "16").replaceAll("\u2498", "17").replaceAll("\u2499", "18").replaceAll("\u249A", "19").replaceAll("\u249B", "20").replaceAll("Z", "2");
        if (str != null) {
            Matcher matcher = pattern.matcher(str);
            str = matcher.replaceAll("");
        }

        List<String> list2 = extractNumbers(str);
        // The original text is scanned as well, because the cleaning step can join or change
        // digits that were separated in the raw text.
        List<String> list3 = extractNumbers(string);
        list2.addAll(list3);
        for (String nextStr : list2) {
            if ((nextStr.length() == 16 || nextStr.length() == 19) && (nextStr.startsWith("62") || nextStr.startsWith("95"))) {
                if (!list.contains(nextStr)) {
                    list.add(nextStr);
                }
            }
        }
        return list;
    }


    public static void maskContent(SmsScanParam input){
        input.content = maskSensitive(input.content);
    }

    /**
     * A null list is ignored. Each element's content is overwritten with its masked form.
     */
    public static void maskContents(List<SmsScanParam> inputList){
        if(inputList != null){
            for (SmsScanParam input:inputList){
                maskContent(input);
            }

        }
    }

    private static boolean matchesPattern(String data, String patternStr) {
        if (TextUtils2.isNotEmpty(data) && data.matches(patternStr)) {
            return true;
        }
        return false;
    }

    /**
     * Removes spaces and '+', then drops a leading "86" only when 11 digits starting with 1
     * follow. For example, "+86 13800000000" becomes "8613800000000" and then "13800000000".
     */
    public static String normalizePhone(String phoneString) {
        if (phoneString != null) {
            phoneString = phoneString.replaceAll(" ", "").replaceAll("\\+", "");
            if (phoneString.matches("861\\d{10}")) {
                phoneString = phoneString.substring(2);//去掉 86 国家码
            }
        }
        return phoneString;
    }

    /**
     * Converts full-width characters to half-width, deletes line breaks, and collapses each run of
     * whitespace into one space. A null input causes a NullPointerException, because toHalfWidth
     * returns null.
     */
    public static String normalizeText(String text) {
        return TextUtils2.toHalfWidth(text).replaceAll("[\\r\\n]", "").replaceAll("\\s+", " ");
    }

    /**
     * Each run of digits, hyphens and whitespace is one candidate, from which '-', '|' and
     * whitespace are removed. For example, "card 6222-0000 1111" gives "622200001111". Runs that
     * become empty, such as pure spaces, and repeats are skipped, and first-seen order is kept.
     */
    public static List<String> extractNumbers(String query) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile("[0-9\\-\\s]+");
        Matcher matcher = pattern.matcher(query);
        while (matcher.find()) {
            String str2 = matcher.group().toString().replaceAll("[-|\\s]", "");
            if (TextUtils2.isNotEmpty(str2) && !list.contains(str2)) {
                list.add(str2);
            }
        }
        return list;
    }


    /**
     * The order decides overlaps; for example, a sender on the bank list is reported as "bank"
     * before the alipay or wechat checks run. Empty or unmatched senders give "unknown".
     */
    public static String classifySender(String sender) {
        String senderType;
        if (TextUtils2.isEmpty(sender)) {
            senderType = "unknown";
        } else if (isMobile(sender)) {
            senderType = "phone";
        } else if (isBankSender(sender)) {
            senderType = "bank";
        } else if (isServiceCode106(sender)) {
            senderType = "106";
        } else if (isHongKong(sender)) {
            senderType = "hk";
        } else if (isAlipay(sender)) {
            senderType = "alipay";
        } else if (isTelephone(sender)) {
            senderType = "telephone";
        } else if (isHotline(sender)) {
            senderType = "fzz";
        } else if (isWechat(sender)) {
            senderType = "wechat";
        } else {
            senderType = "unknown";
        }

        return senderType;
    }


    public static boolean isBankSender(String sender) {
        // Exact string match against the fixed list, so a sender with a prefix or spaces does not
        // count.
        if (!TextUtils2.isEmpty(sender) && BANK_SERVICE_NUMBERS.contains(sender)) {
            return true;
        }
        return false;
    }

    public static boolean isTelephone(String sender) {
        return matchesPattern(sender, "0\\d{10,11}");
    }

    public static boolean isBareNumber(String sender) {
        return matchesPattern(sender, "^[1-9][0-9]{8,9}");
    }

    public static boolean isHotline(String sender) {
        return matchesPattern(sender, "400\\d{7}");
    }

    public static boolean isMobile(String sender) {
        return matchesPattern(sender, "1[34578]\\d{9}");
    }

    public static boolean isAlipay(String sender) {
        return matchesPattern(sender, "95188");
    }


    public static boolean isHongKong(String sender) {
        // Allows up to two leading zeros, so "85212345678" and "0085212345678" both match.
        return matchesPattern(sender, "[0]{0,2}85\\d{9}");
    }


    public static boolean isServiceCode106(String sender) {
        return matchesPattern(sender, "106\\d+");
    }

    public static boolean isWechat(String sender) {
        return matchesPattern(sender, "95017");
    }


    /**
     * Applies the replacements in order. Comma-grouped amounts with cents go first, then decimals
     * before 元/块, then digits after any one character of the balance class, then digits after 人民币,
     * then whole numbers before 元/块, then 4 to 12 password-like characters after 密码 forms. For
     * example, "支出1,234.56元" becomes "支出*元". Finally, 18-character ID-style numbers that pass the
     * check are partly starred. Null is returned unchanged.
     */
    public static String maskSensitive(String content) {
        if (content == null) {
            return content;
        }

        //金额脱敏
        content = content.replaceAll("(\\d{1,3},)+\\d{1,3}\\.\\d{2}", "*");
        content = content.replaceAll("\\d{1,10}\\.\\d{2}(?=[元|块])", "*");

        //替换所有与“余”、“额”、“支出”、“转入”、“入账”相关的数字
        content = content.replaceAll("(?<=[余|额|支出|转入|入账])\\d{1,10}(\\.\\d{2})?", "*");

        //替换所有人民相关数字
        content = content.replaceAll("(?<=人民币)\\d{1,10}(\\.\\d{2})?", "*");

        content = content.replaceAll("\\d{1,10}(?=[元|块])", "*");

        //密码
        content = content.replaceAll("(?<=密码|密码[是|为]|密码[:|：]|密码[是|为][:|：])[[\\s+]\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{4,12}", "*");

        //身份证号脱敏
        String regex = "\\d{17}[\\d|X|x]";

        if (content.length() == 0) {
            return content;
        }
        //查找
        Pattern p = Pattern.compile(regex);
        // The matcher scans the content as it stood before starring. This keeps working because
        // starring never changes the length.
        Matcher m = p.matcher(content);

        //初始化
        String oneIdNumber = "";

        while (m.find()) {
            oneIdNumber = m.group(0);
            // Always true for this regex. The weighted sum of the first 17 digits modulo 11
            // selects the expected final character, and only numbers whose last character matches
            // it, ignoring case, are masked.
            if (oneIdNumber.length() == 18) {
                Integer[] pow = new Integer[17];
                pow[0] = 7;
                pow[1] = 9;
                pow[2] = 10;
                pow[3] = 5;
                pow[4] = 8;
                pow[5] = 4;
                pow[6] = 2;
                pow[7] = 1;
                pow[8] = 6;
                pow[9] = 3;
                pow[10] = 7;
                pow[11] = 9;
                pow[12] = 10;
                pow[13] = 5;
                pow[14] = 8;
                pow[15] = 4;
                pow[16] = 2;

                //存储校验码
                String[] value = new String[11];
                value[0] = "1";
                value[1] = "0";
                value[2] = "X";
                value[3] = "9";
                value[4] = "8";
                value[5] = "7";
                value[6] = "6";
                value[7] = "5";
                value[8] = "4";
                value[9] = "3";
                value[10] = "2";

                int sum;
                int yushu;
                String lastNum;

                sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum = sum + Integer.parseInt(oneIdNumber.substring(i, i + 1)) * pow[i];
                }

                yushu = sum % 11;
                lastNum = value[yushu];
                if (oneIdNumber.substring(17).equalsIgnoreCase(lastNum)) {
                    //符合身份证判断规则，需要进行位数置换
                    int len = oneIdNumber.length();

                    // The first occurrence of the number is masked, even when the matcher found a
                    // later copy; a later copy is starred on its own match once the earlier one is
                    // gone.
                    int index = content.indexOf(oneIdNumber);
                    if (index != -1) {
                        //置换位数
                        int newlen = len - 4;

                        //保留显示的索引位数
                        StringBuilder str = new StringBuilder(content);
                        // Stars the first len - 4 characters, so an 18-character number keeps only
                        // its last 4; for example, 14 stars are followed by 4 original characters.
                        for (int i = 0; i < newlen; i++) {
                            str.deleteCharAt(i + index);
                            str.insert(i + index, '*');
                        }
                        content = str.toString();
                    }
                }
            }
        }
        return content;
    }

}
