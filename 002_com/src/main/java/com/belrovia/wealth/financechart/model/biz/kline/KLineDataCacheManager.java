/*
 * Keeps one process-wide cache of K-line data managers for a single stock code, with one manager
 * per period key. getInstance replaces the whole cache when a different code is requested, so the
 * previous code's managers are dropped. getDataManager creates a manager for a key on first use.
 * updateDataManagerFromCache installs a newly loaded manager after pulling in any cached series
 * that look more complete. Every read and write of the per-key map holds the lock on that map.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KLineDataCacheManager {
    private static KLineDataCacheManager mCacheManager = null;
    private Map mKLineDataMap;
    public String stockCode;

    private KLineDataCacheManager(String str) {
        this.mKLineDataMap = new HashMap();
        this.stockCode = str;
    }

    public static void clearInstance() {
        if (mCacheManager != null) {
            mCacheManager = null;
        }
    }

    /**
     * An empty code falls back to a fixed default code. Any code other than the current one
     * replaces the singleton with a new, empty cache.
     */
    public static KLineDataCacheManager getInstance(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "BABA.N";
        }
        if (mCacheManager == null || !str.equals(mCacheManager.stockCode)) {
            mCacheManager = new KLineDataCacheManager(str);
        }
        return mCacheManager;
    }

    public KLineDataManager getDataManager(String str) {
        KLineDataManager kLineDataManager;
        if (TextUtils.isEmpty(str)) {
            str = "DAY";
        }
        // The check and the insert run under one lock, so two callers asking for the same key get
        // the same manager.
        synchronized (this.mKLineDataMap) {
            if (!this.mKLineDataMap.containsKey(str)) {
                this.mKLineDataMap.put(str, new KLineDataManager());
            }
            kLineDataManager = (KLineDataManager) this.mKLineDataMap.get(str);
        }
        return kLineDataManager;
    }

    /**
     * A null manager just returns the current manager for the key. Otherwise the incoming manager
     * ends up stored and returned. A cached series is copied into it when the incoming manager
     * lacks that series key, or under the rule noted below. For example, a cached series of 120
     * points beats an incoming one of 100.
     */
    public KLineDataManager updateDataManagerFromCache(String str, KLineDataManager kLineDataManager) {
        if (kLineDataManager == null) {
            return getDataManager(str);
        }
        if (TextUtils.isEmpty(str)) {
            str = "DAY";
        }
        synchronized (this.mKLineDataMap) {
            if (this.mKLineDataMap.containsKey(str)) {
                KLineDataManager kLineDataManager2 = (KLineDataManager) this.mKLineDataMap.get(str);
                for (String str2 : (Set<String>) kLineDataManager2.mKLineMap.keySet()) {
                    KLineModel kLineModel = (KLineModel) kLineDataManager2.mKLineMap.get(str2);
                    // keep the new model unless the cached one has more points or a later last day
                    if (kLineDataManager.mKLineMap.containsKey(str2) && kLineModel.pointList.size() <= ((KLineModel) kLineDataManager.mKLineMap.get(str2)).pointList.size() && (kLineModel.pointList.size() <= 0 || KLineDataManager.getDayFromKlineData(kLineModel.pointList.get(kLineModel.pointList.size() - 1).date) <= KLineDataManager.getDayFromKlineData(((KLineModel) kLineDataManager.mKLineMap.get(str2)).pointList.get(((KLineModel) kLineDataManager.mKLineMap.get(str2)).pointList.size() - 1).date))) {
                        continue;
                    }
                    kLineDataManager.mKLineMap.put(str2, kLineModel);
                }
                this.mKLineDataMap.remove(str);
            }
            this.mKLineDataMap.put(str, kLineDataManager);
        }
        return getDataManager(str);
    }
}
