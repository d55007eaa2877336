/*
 * Adapts plain word strings to the SuggestInfo entries that SearchHistoryUtils saves and loads,
 * wrapping each word on the way in and unwrapping it on the way out.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class O2oIntlSearchHistoryUtils {
    private O2oIntlSearchHistoryUtils() {
    }

    private static SuggestInfo toSuggestInfo(String word) {
        SuggestInfo suggestInfo = new SuggestInfo();
        suggestInfo.word = word;
        return suggestInfo;
    }

    /**
     * A null list maps to null; each element must be a String, otherwise the cast throws.
     */
    private static List toSuggestInfoList(List words) {
        if (words == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(words.size());
        Iterator it = words.iterator();
        while (it.hasNext()) {
            arrayList.add(toSuggestInfo((String) it.next()));
        }
        return arrayList;
    }

    public static void checkAndSaveHistory(String word, List words) {
        SearchHistoryUtils.checkAndSaveHistory(toSuggestInfo(word), toSuggestInfoList(words));
    }

    /**
     * Keeps the list's size and order, and maps a null entry to a null word; a null cache result
     * gives null.
     */
    public static List initHistoryFromCache() {
        List initHistoryFromCache = SearchHistoryUtils.initHistoryFromCache();
        if (initHistoryFromCache != null) {
            ArrayList arrayList = new ArrayList(initHistoryFromCache.size());
            Iterator it = initHistoryFromCache.iterator();
            while (it.hasNext()) {
                SuggestInfo suggestInfo = (SuggestInfo) it.next();
                String word = null;
                if (suggestInfo != null) {
                    word = suggestInfo.word;
                }
                arrayList.add(word);
            }
            return arrayList;
        }
        return null;
    }

    public static void saveHistory(List words) {
        SearchHistoryUtils.saveHistory(toSuggestInfoList(words));
    }
}
