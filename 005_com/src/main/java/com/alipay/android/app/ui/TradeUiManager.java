/*
 * Keeps one MiniWindowManager per trade id in a lazily created singleton registry. The UI message
 * handler fills, queries and empties this registry as a trade's windows open and close.
 */
package com.alipay.android.app.ui;

import android.util.SparseArray;

import com.alipay.android.app.ui.quickpay.window.MiniWindowManager;

/**
 * 统一存放多个某个Ui控制器，如：WindowManager等
 * 
 */
public class TradeUiManager {
    private SparseArray<MiniWindowManager> windowManagers;//<tid , windowManager>  Sparse只适用于从int类型映射到object类型 性能比hashmap更好

    private static TradeUiManager          instance;

    private TradeUiManager() {
        windowManagers = new SparseArray<MiniWindowManager>();
    }

    public static TradeUiManager getInstance() {
        if (instance == null) {
            instance = new TradeUiManager();
        }
        return instance;
    }

    /**
     * put replaces any manager already stored under the same key.
     */
    final public void addWindowManager(int key, MiniWindowManager windowManager) {
        this.windowManagers.put(key, windowManager);
    }

    /**
     * A key that is absent and a key mapped to null both report false.
     */
    final public boolean hasWindowManager(int key) {
        if (windowManagers.get(key) != null)
            return true;
        else
            return false;
    }

    final public void removeWindowManager(int key) {
        // Removing a key that was never added does nothing.
        windowManagers.remove(key);
    }

    final public MiniWindowManager getWindowManager(int key) {
        return windowManagers.get(key);
    }
}
