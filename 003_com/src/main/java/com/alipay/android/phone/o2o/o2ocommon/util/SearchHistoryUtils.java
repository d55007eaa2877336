/*
 * Keeps a most-recent-first list of search suggestions capped at MAX_HISTORY entries and stores it
 * in the disk cache under CACHE_KEY. initHistoryFromCache loads the list, and checkAndSaveHistory
 * updates it in place and writes it back.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.model.SearchHistoryData;
import com.alipay.kbsearch.common.service.facade.domain.SuggestInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryUtils {
	public static final String CACHE_KEY = "com.alipay.android.phone.discovery.o2o.searchHistory";
	public static final int MAX_HISTORY = 10;

	/**
	 * Moves the entry to the front, dropping any older entry with the same word, then saves the
	 * whole list.
	 */
	public static void checkAndSaveHistory(SuggestInfo suggestInfo, List<SuggestInfo> historyList){
	    Iterator<SuggestInfo> iterator = historyList.iterator();
	    while (iterator.hasNext()){
	    	SuggestInfo saveInfo = iterator.next();
	        if(TextUtils.equals(saveInfo.word, suggestInfo.word)){
	            // The removal goes through the list rather than the iterator and is followed at
	            // once by break, so the iterator is never advanced after the change.
	            historyList.remove(saveInfo);
	            // A new entry that is not a SHOP entry takes its type and subtitle from the one it
	            // replaces.
	            if (!TextUtils.equals(suggestInfo.type, "SHOP")) {
                    suggestInfo.type = saveInfo.type;
                    suggestInfo.subTitle = saveInfo.subTitle;
                }
	            break;
	        }
	    }
	    historyList.add(0, suggestInfo);
	    // Trims one entry at most: 10 entries plus a new word give 11, and the oldest is removed
	    // to get back to 10.
	    if(historyList.size() > MAX_HISTORY){
	        int last = historyList.size() - 1 ;
	        historyList.remove(last);
	    }

	    saveHistory(historyList);
	}
	
	public static List<SuggestInfo> initHistoryFromCache() {
		List<SuggestInfo> result = new ArrayList<SuggestInfo>();
		SearchHistoryData cacheData = DiskCacheHelper.readFromCache(SearchHistoryData.class, CACHE_KEY);
		// A missing cache or an empty history yields an empty list, never null.
		if (cacheData != null && cacheData.history != null && !cacheData.history.isEmpty()) {
			result.addAll(cacheData.history);
		}
		return result;
	}
	
	public static void saveHistory(List<SuggestInfo> historyList){
		SearchHistoryData data = new SearchHistoryData();
		data.history = historyList;
		DiskCacheHelper.writeToDisk(data, CACHE_KEY);
	}
}
