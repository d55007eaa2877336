/*
 * One history row's keyword and last-use time, held while getRecentKeywords sorts rows.
 */
package com.alipay.android.phone.globalsearch.storage;

final class HistoryEntry {
    String keyword;
    long lastTime;
    final SearchHistoryHelper helper;

    HistoryEntry(SearchHistoryHelper helper) {
        this.helper = helper;
    }
}
