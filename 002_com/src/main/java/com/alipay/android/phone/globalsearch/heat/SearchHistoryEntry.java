/*
 * Holds one history row's keyword and time, tied to the SearchHistoryDb2 that read it.
 */
package com.alipay.android.phone.globalsearch.heat;

final class SearchHistoryEntry {
    String keyword;
    long lastTime;

    final SearchHistoryDb2 owner;

    SearchHistoryEntry(SearchHistoryDb2 historyDb) {
        owner = historyDb;
    }

}
