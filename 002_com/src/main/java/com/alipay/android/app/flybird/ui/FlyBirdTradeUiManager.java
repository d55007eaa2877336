/*
 * The open pay windows by biz id: a window is added when it opens and removed when it exits.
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

    synchronized void addWindowManager(int bizId, FlybirdWindowManager windowManager) {
        windowManagers.put(bizId, windowManager);
    }

    /** Removes the window of the biz id, only if it is still the one given. */
    synchronized boolean removeWindowManager(int bizId, FlybirdWindowManager windowManager) {
        if (windowManagers.get(bizId) != windowManager) {
            return false;
        }
        windowManagers.remove(bizId);
        return true;
    }
}
