/*
 * Orders search models by their recent record's save time, newest first; RecentSearchProvider
 * sorts its merged display list with it, and every model compared must carry a non-null
 * recentModel.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.Comparator;

final class GroupModelTimeComparator implements Comparator {
    final RecentSearchProvider provider;

    GroupModelTimeComparator(RecentSearchProvider recentSearchProvider) {
        this.provider = recentSearchProvider;
    }

    public final int compare(Object obj, Object obj2) {
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) obj;
        GlobalSearchModel globalSearchModel2 = (GlobalSearchModel) obj2;
        // Example: save times 500 and 300 return -1, putting the 500 model first.
        if (globalSearchModel.recentModel.saveTime > globalSearchModel2.recentModel.saveTime) {
            return -1;
        }
        if (globalSearchModel.recentModel.saveTime == globalSearchModel2.recentModel.saveTime) {
            return 0;
        }
        return 1;
    }
}
