/*
 * One search history row while loading: a query hash and its last-use time in milliseconds.
 */
package com.alipay.android.phone.globalsearch.heat;

/**
 * 历史记录
 */
final class HistoryEntry {
	String queryHash;
	long   lastTime;
	final SearchHistoryDb owner;

    HistoryEntry(SearchHistoryDb owner) {
        this.owner = owner;
    }
}
