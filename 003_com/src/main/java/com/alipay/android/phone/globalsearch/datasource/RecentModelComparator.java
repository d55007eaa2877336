/*
 * Orders search models newest first by the save time on each model's recent record, logging every
 * compared pair. Both arguments must be GlobalSearchModel instances with a non-null recentModel.
 */
package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Comparator;

final class RecentModelComparator implements Comparator<Object> {
    final RecentDataSource outer;

    RecentModelComparator(RecentDataSource outer) {
        super();
        this.outer = outer;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        GlobalSearchModel lModel = (GlobalSearchModel) lhs;
        GlobalSearchModel rModel = (GlobalSearchModel) rhs;

        LogCatLog.i("searchRecent", lModel.name + " " + lModel.recentModel.saveTime + " ,,," + rModel.name + " " + rModel.recentModel.saveTime);
        // A larger save time returns -1 so it sorts earlier: times 200 and 100 give -1, and equal
        // times give 0 and keep no preferred order.
        if (lModel.recentModel.saveTime > rModel.recentModel.saveTime) {
            return -1;
        } else if (lModel.recentModel.saveTime < rModel.recentModel.saveTime) {
            return 1;
        } else {
            return 0;
        }
    }
}
