package com.alipay.mobile.contactsapp.ui;

import java.util.HashMap;

/**
 * Holds the given map reference, not a copy, and passes it to access$8900 when run.
 */
final class MapUpdateTask implements Runnable {
    final HashMap map;
    final RecommendPersonList list;

    MapUpdateTask(RecommendPersonList recommendPersonList, HashMap hashMap) {
        this.list = recommendPersonList;
        this.map = hashMap;
    }

    public final void run() {
        RecommendPersonList.access$8900(this.list, this.map);
    }
}
