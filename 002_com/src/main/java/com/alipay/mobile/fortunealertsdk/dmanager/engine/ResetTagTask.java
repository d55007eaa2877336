/*
 * Clears the tag of cached cards whose cardTypeId is in the given array. It loads the cache
 * through getCache when nothing usable is in memory, and saves it back only when at least one tag
 * actually changed.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.text.TextUtils;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.cache.AlertCacheManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

import java.util.HashSet;
import java.util.List;

// clears the tag of the cached cards with the given cardTypeIds, set tag=""
final class ResetTagTask implements Runnable {
    final AlertDataEngineManager dataEngineManager;
    final String[] cardTypeIds;

    ResetTagTask(AlertDataEngineManager alertDataEngineManager, String[] strArr) {
        this.dataEngineManager = alertDataEngineManager;
        this.cardTypeIds = strArr;
    }

    public final void run() {
        AlertCacheManager alertCacheManager = this.dataEngineManager.cacheManager;
        String[] strArr = this.cardTypeIds;
        boolean changed = false;
        // A null id array changes nothing, and the result logs false.
        if (strArr != null) {
            if (alertCacheManager.mCacheData == null || alertCacheManager.mCacheData.responsePB == null || alertCacheManager.mCacheData.responsePB.result == null) {
                alertCacheManager.getCache();
            }
            // Checked again because getCache may still leave the cache without a result; in that
            // case nothing is changed or saved.
            if (!(alertCacheManager.mCacheData == null || alertCacheManager.mCacheData.responsePB == null || alertCacheManager.mCacheData.responsePB.result == null)) {
                // The set collapses duplicate ids and gives a quick membership check for each
                // card.
                HashSet hashSet = new HashSet();
                for (String add : strArr) {
                    hashSet.add(add);
                }
                AlertLog.logInfo("AlertCacheManager", "resetTagByCardTypeId, list = " + hashSet);
                List<CardModelEntryPB> list = alertCacheManager.mCacheData.responsePB.result.cardModel;
                if (list != null) {
                    for (CardModelEntryPB next : list) {
                        // Cards with no dataModel or an already empty tag are skipped and do not
                        // count as a change. For example, ids {"A"} with cards A (tag "x") and B
                        // (tag "y") clears only A and saves once.
                        if (hashSet.contains(next.cardTypeId) && next.dataModel != null && !TextUtils.isEmpty(next.dataModel.tag)) {
                            next.dataModel.tag = "";
                            changed = true;
                        }
                    }
                }
                if (changed) {
                    alertCacheManager.saveCache();
                }
            }
        }
        AlertLog.logDebug("AlertDataEngineManager", "resetTagByID result= " + changed);
    }
}
