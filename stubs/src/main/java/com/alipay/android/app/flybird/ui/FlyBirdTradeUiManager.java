/*
 * Stand-in for the pay engine's table of open pay windows by biz id (the engine is not rebuilt).
 * The engine stand-in opens no window, so lookups find none.
 */
package com.alipay.android.app.flybird.ui;

import android.util.SparseArray;

public class FlyBirdTradeUiManager {
    private static FlyBirdTradeUiManager instance;

    private final SparseArray<FlybirdWindowManager> windowManagers = new SparseArray<FlybirdWindowManager>();

    public static synchronized FlyBirdTradeUiManager getInstance() {
        if (instance == null) {
            instance = new FlyBirdTradeUiManager();
        }
        return instance;
    }

    public synchronized FlybirdWindowManager getWindowManager(int bizId) {
        return windowManagers.get(bizId);
    }

    public synchronized boolean hasFlyBirdTrade(int bizId) {
        return windowManagers.get(bizId) != null;
    }

    /** The open windows by biz id. */
    public synchronized SparseArray<FlybirdWindowManager> getWindowManagers() {
        return windowManagers.clone();
    }

    synchronized void removeWindowManager(int bizId) {
        windowManagers.remove(bizId);
    }
}
