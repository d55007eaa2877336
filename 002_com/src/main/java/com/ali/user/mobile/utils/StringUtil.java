/*
 * Classifies phone-like account strings by region with regular expressions, masks phone numbers,
 * mail addresses and names for display, and appends query parameters to login URLs. hideAccount
 * routes a value to hideMail or to hideMobileNumber. hideMobileNumber tries the same region
 * patterns in a fixed order and calls the matching mask method. The region tests call
 * String.matches, so a null account throws.
 */
package com.ali.user.mobile.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.util.AccountUtils;

public class StringUtil {

    public static boolean isMobile(String account) {
        // isChina covers the dashless mainland form, such as "13812345678". A digits-dash-digits
        // string such as "852-12345678" also passes through isOversea.
        return isChina(account) || isHongKong(account) || isTaiwan(account) || isOversea(account);
    }

    public static boolean isPhone(String account) {
        return AccountUtils.isPhone(account);
    }

    public static boolean isChina(String account) {
        // Eleven digits starting with 1, optionally prefixed by 86: "13812345678" and
        // "8613812345678" both match.
        return account.matches("^(86){0,1}1\\d{10}$");
    }

    public static boolean isHongKong(String account) {
        // Requires "852-", optionally preceded by 00 and followed by one 0, then 8, 9 or 13
        // digits.
        return account
                .matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$");
    }

    public static boolean isTaiwan(String account) {
        return account
                .matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$");
    }

    public static String getCountryName(String account) {
        // Order matters here. Mainland is tested first, and Macau uses an inline 853- pattern with
        // a leading 6 and seven more digits. Anything unmatched gets the overseas label.
        if (isChina(account)) {
            return "中国大陆";
        } else if (isHongKong(account)) {
            return "香港";
        } else if (account.matches("^(00){0,1}(853-){1}6\\d{7}$")) {
            return "澳门";
        } else if (isTaiwan(account)) {
            return "台湾";
        } else {
            return "海外";
        }
    }

    /**
     * 海外手机的判断
     *
     * @param account
     * @return
     */
    public static boolean isOversea(String account) {
        boolean isSplit = false;
        int ret = account.indexOf('-');
        // The dash must exist and be neither first nor last, and the split must give exactly two
        // all-digit parts. So "1-2025550100" passes, while "1-2-3" and "+1-202" fail.
        if (ret <= 0 || ret >= account.length() - 1) {
            isSplit = false;
        } else {
            String[] spList = account.split("-");
            if (spList.length == 2) {
                if (spList[0].matches("\\d{1,}") && spList[1].matches("\\d{1,}")) {
                    isSplit = true;
                } else {
                    isSplit = false;
                }
            } else {
                isSplit = false;
            }
        }
        return isSplit;
    }

    /**
     * 通用手机号隐藏
     */
    public static String hideMobileNumber(String mobile) {
        // Patterns are tried in the same order as in getCountryName, and a value matching none is
        // returned unmasked. For example, "13812345678" becomes "138******78".
        String retVal = mobile;
        if (mobile.matches("^(86){0,1}1\\d{10}$")) {
            retVal = hidePhone(mobile);
        } else if (mobile
                .matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$")) {
            retVal = hideHongkongOrMacou(mobile);
        } else if (mobile.matches("^(00){0,1}(853-){1}6\\d{7}$")) {
            retVal = hideHongkongOrMacou(mobile);
        } else if (mobile
                .matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$")) {
            retVal = hideTaiwan(mobile);
        } else if (StringUtil.isOversea(mobile)) {
            retVal = hideOversea(mobile);
        }
        return retVal;
    }

    /**
     * 11位手机号的隐藏规则，前三位和最后两位显示，中间星号*
     *
     * @param cnPhoneAccount
     * @return
     */
    public static String hidePhone(String cnPhoneAccount) {
        int u = cnPhoneAccount.length();
        String retVal = cnPhoneAccount;
        String startTemp = retVal.substring(0, 3);
        String endTemp = retVal.substring(u - 2, u);
        // Always six stars whatever the length, so "8613812345678" becomes "861******78".
        String middleTemp = "******";
        return startTemp + middleTemp + endTemp;
    }

    /**
     * 根据类别隐藏账号(通用手机号和邮箱)
     */
    public static String hideAccount(String account, String from) {
        String accountHide;
        // For the "taobao" source, only values containing @ or made only of digits are masked, so
        // other login names pass through unchanged.
        if ("taobao".equals(from)) {
            if (account.contains("@") || (account.matches("\\d{1,}"))) {
                accountHide = hideAccount(account);
            } else {
                accountHide = account;
            }
        } else {
            accountHide = hideAccount(account);
        }
        return accountHide;
    }

    /**
     * 隐藏账号(通用手机号和邮箱)
     */
    public static String hideAccount(String account) {
        String accountHide;
        // Empty or null gives "". A value with @ gets mail masking, and everything else goes to
        // phone masking.
        if (TextUtils.isEmpty(account)) {
            accountHide = "";
        } else if (account.contains("@")) {
            accountHide = hideMail(account);
        } else {
            accountHide = hideMobileNumber(account);
        }
        return accountHide;
    }

    public static String getPhoneAccount(String loginAccount, String account) {
        String tempAccount = account;
        if (!TextUtils.isEmpty(loginAccount)) {
            // Only a non-empty prefix starting with neither "+86" nor "86" is joined to the
            // account with a dash and stripped of every +. For example, "+852" and "12345678" give
            // "852-12345678"; otherwise the account is returned as given.
            if ((TextUtils.isEmpty(loginAccount) || !loginAccount.startsWith("+86")) && !loginAccount.startsWith("86")) {
                tempAccount = loginAccount + "-" + account;
                tempAccount = tempAccount.replace("+", "");
            }
        }
        return tempAccount;
    }

    public static String addAccountToUrl(String loginUrl, String user, String from) {
        StringBuilder builder = new StringBuilder(loginUrl);
        // A URL that already holds '?' gets & as the separator. The masked id and the raw id are
        // both Uri-encoded before the product version is added.
        if (loginUrl.indexOf('?') >= 0) {
            builder.append("&loginIdHiddened=");
        } else {
            builder.append("?loginIdHiddened=");
        }
        builder.append(Uri.encode(hideAccount(user, from))).append("&loginId=").append(Uri.encode(user));
        builder.append("&walletVersion=").append(AppInfo.getInstance().getProductVersion());
        return builder.toString();
    }

    public static String addCallbackToUrl(String loginUrl) {
        StringBuilder builder = new StringBuilder(loginUrl);
        if (loginUrl.indexOf('?') >= 0) {
            builder.append("&callback=");
        } else {
            builder.append("?callback=");
        }
        // The fixed callback address is appended without encoding.
        builder.append("https://www.wallet.example/webviewbridge");
        builder.append("&walletVersion=").append(AppInfo.getInstance().getProductVersion());
        return builder.toString();
    }

    public static String addCallbackToUrl(String loginUrl, String suffix) {
        StringBuilder builder = new StringBuilder(loginUrl);
        if (loginUrl.indexOf('?') >= 0) {
            builder.append("&callback=");
        } else {
            builder.append("?callback=");
        }
        // suffix is appended right after the callback address, unencoded.
        builder.append("https://www.wallet.example/webviewbridge").append(suffix);
        builder.append("&walletVersion=").append(AppInfo.getInstance().getProductVersion());
        return builder.toString();
    }

    public static String addSecurityCallbackToUrl(String loginUrl, String suffix) {
        StringBuilder builder = new StringBuilder(loginUrl);
        if (loginUrl.indexOf('?') >= 0) {
            // Same layout as addCallbackToUrl, but under the callbackUrl parameter.
            builder.append("&callbackUrl=");
        } else {
            builder.append("?callbackUrl=");
        }
        builder.append("https://www.wallet.example/webviewbridge").append(suffix);
        builder.append("&walletVersion=").append(AppInfo.getInstance().getProductVersion());
        return builder.toString();
    }

    public static String displayWithComma(String money, int defaultGap) {
        String result = "";

        if (TextUtils.isEmpty(money)) {
            result = "";
        } else {
            // Groups characters from the right by reversing, cutting defaultGap-sized chunks
            // joined by spaces, and reversing back. For example, "1234567" with gap 3 reverses to
            // "7654321", count is 3, the chunks give "765 432 1", and the result is "1 234 567".
            StringBuilder builder = new StringBuilder(money);
            builder = builder.reverse();
            StringBuilder resultStringBuilder = new StringBuilder();

            int count = 0;

            // A defaultGap of 0 throws ArithmeticException here.
            if (money.length() % defaultGap == 0) {
                count = money.length() / defaultGap;
            } else {
                count = (money.length() / defaultGap) + 1;
            }

            for (int i = 0; i < count - 1; i++) {
                resultStringBuilder.append(builder.subSequence(i * defaultGap, i * defaultGap + defaultGap)).append(" ");
            }

            // Runs exactly once and takes the last, possibly shorter group up to the end.
            for (int i = count - 1; i < count; i++) {
                resultStringBuilder.append(builder.subSequence(i * defaultGap, money.length()));
            }

            resultStringBuilder = resultStringBuilder.reverse();

            result = resultStringBuilder.toString();
        }

        return result;
    }

    /**
     * 隐藏邮箱的规则，显示邮箱的前三个字符和@及其后的部分，中间用3个*
     *
     * @param mail
     * @return
     */
    public static String hideMail(String mail) {
        int startLength = 3;
        int MinLength = 3;
        int ret = mail.indexOf('@');
        // Callers must pass a string containing '@'; without it, indexOf returns -1 and substring
        // throws.
        String a1 = mail.substring(0, ret);
        String a2 = mail.substring(ret, mail.length());
        String str = null;
        if (a1.length() >= MinLength) {
            str = a1.substring(0, startLength) + "***" + a2;
        } else {
            str = a1 + "***" + a2;
        }
        return str;
    }

    /**
     * 中国台湾隐藏规则，后三位和手机开头显示，中间****
     *
     * @param telphoneNumber
     * @return
     */
    public static String hideTaiwan(String telphoneNumber) {
        StringBuilder builder = new StringBuilder(telphoneNumber);
        int ret = telphoneNumber.indexOf('-');
        if (ret > 0) {
            // Keeps the dash, two characters after it and the last three, so "886-912345678"
            // becomes "886-91****678".
            builder.replace(ret + 3, telphoneNumber.length() - 3, "****");
        } else {
            builder.replace(2, telphoneNumber.length() - 3, "****");
        }
        return builder.toString();
    }

    public static String hideHongkongOrMacou(String phone) {
        StringBuilder builder = new StringBuilder(phone);
        int ret = phone.indexOf('-');
        if (ret > 0) {
            // Keeps two characters after the dash and the last two, so "852-12345678" becomes
            // "852-12****78".
            builder.replace(ret + 3, phone.length() - 2, "****");
        } else {
            builder.replace(2, phone.length() - 2, "****");
        }
        return builder.toString();
    }

    /**
     * 海外手机号隐藏的规则
     * 1、显示国家码＋号码的前1/3
     * 2、隐藏号码的中间1/3
     * 3、显示号码的后1/3
     */
    public static String hideOversea(String number) {
        String retVal = number;
        int n = number.indexOf('-');
        if (n > 0 && n < number.length() - 1) {
            String[] spList = number.split("-");
            if (2 == spList.length) {//X国家码 Y手机号
                int u1 = spList[1].length() / 3;
                // u1 is the floor and u2 the ceiling of a third of the number's length. The first
                // u2 digits show, the middle is starred and the last u1 show. For example,
                // "1-2025550100" has 10 digits, so u2 = 4, u1 = 3, and it becomes "1-2025***100".
                int u2 = (spList[1].length() % 3 != 0) ? (u1 + 1) : u1;
                int middleLength = spList[1].length() - u1 - u2;
                StringBuilder sb = new StringBuilder(number.length());
                sb.append(spList[0]).append('-').append(spList[1].substring(0, u2));
                for (int i = 0; i < middleLength; i++) {
                    sb.append('*');
                }
                sb.append(spList[1].substring(u2 + middleLength));
                retVal = sb.toString();
            }
        }
        // A value whose dash is missing or at either end, or that does not split into exactly two
        // parts, is returned unchanged.
        return retVal;
    }


    /**
     * 名字隐藏的规则
     * 1、如果长度为2、3的字符，隐藏姓，示例为*三
     * 2、如果长度为4、5、6的字符，显示4个星号和最后两个字符;
     * 3、如果长度大于6的字符，显示第一个字符、4个星号和最后两个字符;
     * 4、长度为1的字符不做处理
     */
    public static String hideName(String name) {
        // Examples: "张三" gives "*三", "abcde" gives "****de", and "abcdefgh" gives "a****gh". Empty
        // and one-character names are returned as they are.
        int len = name.length();
        String MiddleStar = "****";
        //长度为1的字符不做处理 直接返回
        if (len > 1 && len <= 3) {
            name = "*" + name.substring(1);
        } else if (len > 3 && len <= 6) {
            name = MiddleStar + name.substring(len - 2);
        } else if (len > 6) {
            name = name.substring(0, 1) + MiddleStar + name.substring(len - 2);
        }
        return name;
    }
}
