/*
 * Process-wide in-memory store that keeps trend responses and intraday results by string key, each
 * in its own HashMap. Getters return null when the key is empty or absent. Setters ignore empty
 * keys and overwrite any earlier value for the same key. This class never removes entries.
 */
package com.belrovia.wealth.stock.stockdetail.manager;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

import java.util.HashMap;
import java.util.Map;

public class TimeSharingCacheManager {
    private Map trendCache;
    private Map intradayCache;

    /**
     * constructor
     */
    private TimeSharingCacheManager() {
        this.trendCache = new HashMap();
        this.intradayCache = new HashMap();
    }

    // used by TimeSharingCacheHolder to create the singleton
    TimeSharingCacheManager(byte unused) {
        // Delegates to the private constructor so both maps exist before any get or put.
        this();
    }

    public static TimeSharingCacheManager getInstance() {

        // The holder class runs its static initializer only when first touched, so the first call
        // creates the instance and every later call returns that same object.
        return TimeSharingCacheHolder.instance;
    }

    public final StockTrendResponse getTrendResponse(String key) {
        StockTrendResponse response = null;
        if (!TextUtils.isEmpty(key)) {
            // containsKey guards the lookup; a key stored with a null value also yields null.
            if (this.trendCache.containsKey(key)) {
                response = (StockTrendResponse) this.trendCache.get(key);
            }
        }
        return response;
    }

    public final void putIntradays(String key, IntradaysResultPB parbundle) {
        if (!TextUtils.isEmpty(key)) {
            // A null result can be stored; getIntradays then returns null, exactly as for an
            // absent key.
            this.intradayCache.put(key, parbundle);
        }
    }

    public final void putTrendResponse(String key, StockTrendResponse response) {
        if (!TextUtils.isEmpty(key)) {
            this.trendCache.put(key, response);
        }
    }

    public final IntradaysResultPB getIntradays(String key) {
        IntradaysResultPB parbundle = null;
        if (!TextUtils.isEmpty(key)) {
            if (this.intradayCache.containsKey(key)) {
                parbundle = (IntradaysResultPB) this.intradayCache.get(key);
            }
        }
        return parbundle;
    }
}
