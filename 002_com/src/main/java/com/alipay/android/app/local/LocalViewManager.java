/*
 * The showers of the open local views by biz id: a local view adds its shower when it opens and
 * removes it when it closes.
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

    synchronized void addShower(int bizId, LocalViewShower shower) {
        showers.put(bizId, shower);
    }

    /** Removes the shower of the biz id, only if it is still the one given. */
    synchronized void removeShower(int bizId, LocalViewShower shower) {
        if (showers.get(bizId) == shower) {
            showers.remove(bizId);
        }
    }
}
