package com.alipay.mobile.group.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pinyin parts of a group name or search key, for the fuzzy match of the joined-groups list.
 */
public final class PinyinUtil {
    private static PinyinSearchService pinyinService;

    /**
     * Element 0 holds one lower-case part per character: the character's first pinyin reading, or
     * the character itself. Element 1 is present only when the text holds a Chinese character and
     * keeps the characters, index for index. Text without Chinese gives the single list of its
     * characters. Empty text gives null.
     */
    public static List<String[]> getPinyinList(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        PinyinSearchService service = getPinyinService();
        int length = text.length();
        String[] pinyins = new String[length];
        String[] chars = new String[length];
        boolean hasChinese = false;
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            chars[i] = String.valueOf(c);
            String pinyin = null;
            if (String.valueOf(c).matches("[\\u4e00-\\u9fa5]")) {
                hasChinese = true;
                if (service != null) {
                    String[] readings = service.getPinyinStringArray(c);
                    if (readings != null && readings.length != 0) {
                        pinyin = readings[0];
                    }
                }
            }
            pinyins[i] = (pinyin != null ? pinyin : chars[i]).toLowerCase();
        }
        List<String[]> result = new ArrayList<String[]>();
        result.add(pinyins);
        if (hasChinese) {
            result.add(chars);
        }
        return result;
    }

    /**
     * Same parts as getPinyinList, for the highlight of the joined-groups list.
     */
    public static List parse(String text) {
        return getPinyinList(text);
    }

    private static PinyinSearchService getPinyinService() {
        if (pinyinService == null) {
            pinyinService = (PinyinSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PinyinSearchService.class.getName());
            if (pinyinService != null) {
                pinyinService.loadPinyinLib();
            }
        }
        return pinyinService;
    }
}
