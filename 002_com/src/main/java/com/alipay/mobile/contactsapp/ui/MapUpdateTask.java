package com.alipay.mobile.contactsapp.ui;

import java.util.HashMap;

/**
 * Holds the given map reference, not a copy, and passes it to updateAccounts when run.
 */
final class MapUpdateTask implements Runnable {
    final HashMap map;
    final RecommendPersonList list;

    MapUpdateTask(RecommendPersonList recommendPersonList, HashMap hashMap) {
        this.list = recommendPersonList;
        this.map = hashMap;
    }

    public final void run() {
        RecommendPersonList.updateAccounts(this.list, this.map);
    }
}
