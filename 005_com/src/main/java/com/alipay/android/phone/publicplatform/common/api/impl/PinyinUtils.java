/*
 * Converts a name into an upper-cased pinyin string. Each character is looked up through the
 * supplied PinyinSearchService, and the result is built from the first reading found for it.
 */
package com.alipay.android.phone.publicplatform.common.api.impl;

import com.alipay.mobile.personalbase.service.PinyinSearchService;

/**
 * 汉字转拼音
 * 
 * 
 */
public class PinyinUtils {

    public static String name2Pinyin(PinyinSearchService pinyinSearchService, String name) {
        String pinyin = "";
        // Returns an empty string if the service is missing or the name is null or empty.
        if (pinyinSearchService == null || name == null || name.length() <= 0) {
            return pinyin;
        }

        char[] nameChar = name.toCharArray();
        String[] pinyinArray = null;
        for (char cha : nameChar) {
            pinyinArray = pinyinSearchService.getPinyinStringArray(cha);
            // A character with no readings is kept unchanged, so a name that mixes letters with
            // looked-up characters keeps those letters. All parts are upper-cased at the end.
            if (pinyinArray != null && pinyinArray.length != 0) {
                pinyin += pinyinArray[0];
            } else {
                pinyin += cha;
            }
        }
        return pinyin.toUpperCase();
    }
}
