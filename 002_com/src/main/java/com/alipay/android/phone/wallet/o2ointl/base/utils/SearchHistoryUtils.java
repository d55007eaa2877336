/*
 * Keeps a most-recent-first list of search suggestions in the disk cache under CACHE_KEY.
 * initHistoryFromCache loads it into a fresh list. checkAndSaveHistory moves or inserts a
 * suggestion at the front and trims to MAX_HISTORY. saveHistory writes the whole list back inside
 * a SearchHistoryData.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史管理
 */
public class SearchHistoryUtils {
    public static final String CACHE_KEY = "com.alipay.android.phone.wallet.o2ointl.searchHistory";
    public static final int MAX_HISTORY = 10;

    /**
     * Returns a new list, which is empty when nothing is cached or the cached history is null or
     * empty.
     */
    public static List initHistoryFromCache() {
        List list = new ArrayList();
        SearchHistoryData searchHistoryData = (SearchHistoryData) DiskCacheHelper.readFromCache(SearchHistoryData.class, CACHE_KEY);
        if (!(searchHistoryData == null || searchHistoryData.history == null || searchHistoryData.history.isEmpty())) {
            list.addAll(searchHistoryData.history);
        }
        return list;
    }

    public static void saveHistory(List list) {
        SearchHistoryData searchHistoryData = new SearchHistoryData();
        searchHistoryData.history = list;
        DiskCacheHelper.writeToDisk(searchHistoryData, CACHE_KEY);
    }

    /**
     * When the passed list is non-null, that list itself is changed and saved. The loop stops at
     * the first entry with the same word. Unless the new suggestion's type is SHOP, it takes that
     * entry's type and subTitle. The match is then removed and the new one is put at index 0, so a
     * repeated search moves to the top instead of appearing twice.
     */
    public static void checkAndSaveHistory(SuggestInfo suggestInfo, List list) {
        List arrayList = list == null ? new ArrayList() : list;
        Iterator it = arrayList.iterator();
        SuggestInfo suggestInfo2 = null;
        while (it.hasNext()) {
            SuggestInfo suggestInfo3 = (SuggestInfo) it.next();
            if (!TextUtils.equals(suggestInfo3.word, suggestInfo.word)) {
                suggestInfo3 = suggestInfo2;
            } else if (!TextUtils.equals(suggestInfo.type, "SHOP")) {
                suggestInfo.type = suggestInfo3.type;
                suggestInfo.subTitle = suggestInfo3.subTitle;
            }
            suggestInfo2 = suggestInfo3;
            if (suggestInfo2 != null) {
                break;
            }
        }
        if (suggestInfo2 != null) {
            arrayList.remove(suggestInfo2);
        }
        arrayList.add(0, suggestInfo);
        // Dropping the last entry once undoes the single insert above: with 10 saved, an eleventh
        // distinct word pushes out the oldest.
        if (arrayList.size() > MAX_HISTORY) {
            arrayList.remove(arrayList.size() - 1);
        }
        saveHistory(arrayList);
    }
}
