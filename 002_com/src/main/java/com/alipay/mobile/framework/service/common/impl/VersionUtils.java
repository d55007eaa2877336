/*
 * Compares dotted version strings section by section as digit strings: a longer section is
 * greater, equal-length sections compare lexically, and when all shared sections tie, the string
 * with more sections is greater.
 */
package com.alipay.mobile.framework.service.common.impl;

/**
 * 版本相关的实用方法，比如版本号大小比较
 */
public class VersionUtils {

    /**
     * 比较两个版本号的大小，按"."拆分后逐节比较.
     *
     * @param newVersionCode 新版本号
     * @param oldVersionCode 老版本号
     * @return 负数、0、正数分别表示小于，等于和大于；任一参数为null时返回-1
     */
    public static int compareVersion(String newVersionCode, String oldVersionCode) {
        int result = -1;// 默认比较不通过

        if (newVersionCode != null && oldVersionCode != null) {
            final String[] newVersion = newVersionCode.split("\\.");// 新版本拆分为节
            final String[] oldVersion = oldVersionCode.split("\\.");// 老版本拆分为节
            final int length = Math.min(newVersion.length, oldVersion.length);// 新老版本循环比较时按位数少的循环，位数多的新版本比老版本高

            result = 0;

            // 循环逐节比较
            for (int index = 0; index < length; index++) {
                // Comparing length first ranks numeric sections without parsing them, e.g. "1.10"
                // vs "1.9" gives 2 - 1 = 1 at the second section.
                result = newVersion[index].length() - oldVersion[index].length();// 比较字符串长度
                if (result != 0) {
                    // 如果字符串长度不等，比较结束
                    break;
                }

                // This lexical comparison only matches numeric order because the lengths are
                // already equal.
                result = newVersion[index].compareTo(oldVersion[index]);// 比较整数字符串节值
                if (result != 0) {
                    // 如果字符串大小不等，比较结束
                    break;
                }
            }

            // 循环比较完成后，如果结果仍然相等，就比较长度
            if (result == 0) {
                // For example, "1.2.1" vs "1.2" ties on both shared sections, then 3 - 2 = 1.
                result = newVersion.length - oldVersion.length;
            }
        }

        return result;
    }

}
