/*
 * Orders HistoryEntry objects for SearchHistoryDb.sortAndTrim, newest first. It is a raw
 * Comparator, so any other element type fails with ClassCastException on the casts.
 */
package com.alipay.android.phone.globalsearch.heat;

import java.util.Comparator;

final class HistoryTimeComparator implements Comparator {
    final SearchHistoryDb owner;

    HistoryTimeComparator(SearchHistoryDb owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        HistoryEntry e1 = (HistoryEntry) lhs;
        HistoryEntry e2 = (HistoryEntry) rhs;
        // Larger lastTime sorts first. Equal times give 0.
        return Long.compare(e2.lastTime, e1.lastTime);
    }
}
