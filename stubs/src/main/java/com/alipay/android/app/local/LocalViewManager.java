/*
 * Stand-in for the pay engine's table of local-view showers by biz id (the engine and its template
 * renderer are not rebuilt). The engine stand-in opens no local view, so lookups find none.
 */
package com.alipay.android.app.local;

import android.util.SparseArray;

public class LocalViewManager {
    private static LocalViewManager instance;

    private final SparseArray<LocalViewShower> showers = new SparseArray<LocalViewShower>();

    public static synchronized LocalViewManager getInstance() {
        if (instance == null) {
            instance = new LocalViewManager();
        }
        return instance;
    }

    public synchronized LocalViewShower getShower(int bizId) {
        return showers.get(bizId);
    }
}
