/*
 * Orders stored recent-search records by save time, newest first, so RecentSearchProvider keeps
 * the most recent three after sorting a keyword query's results.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.api.RecentModel;

import java.util.Comparator;

final class RecentTimeComparator implements Comparator {
    final RecentSearchProvider provider;

    RecentTimeComparator(RecentSearchProvider recentSearchProvider) {
        this.provider = recentSearchProvider;
    }

    public final int compare(Object obj, Object obj2) {
        RecentModel recentModel = (RecentModel) obj;
        RecentModel recentModel2 = (RecentModel) obj2;
        // Example: 900 against 700 returns -1, so 900 comes first; equal times return 0.
        if (recentModel.saveTime > recentModel2.saveTime) {
            return -1;
        }
        if (recentModel.saveTime == recentModel2.saveTime) {
            return 0;
        }
        return 1;
    }
}
