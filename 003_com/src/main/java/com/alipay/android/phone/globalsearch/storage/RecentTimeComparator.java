/*
 * Orders HistoryEntry objects newest first by lastTime, returning -1 when the first is newer, so
 * Collections.sort puts the most recent keywords at the front. Equal times compare as 0.
 */
package com.alipay.android.phone.globalsearch.storage;

import java.util.Comparator;

final class RecentTimeComparator implements Comparator<Object> {
    final SearchHistoryHelper helper;

    RecentTimeComparator(SearchHistoryHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object first, Object second) {
        HistoryEntry o1 = (HistoryEntry) first;
        HistoryEntry o2 = (HistoryEntry) second;
        if (o1.lastTime > o2.lastTime) {
            return -1;
        }
        if (o1.lastTime == o2.lastTime) {
            return 0;
        }
        return 1;
    }
}
