/*
 * Looks up the recent-list row for one user by userId. It returns the first match, or null when
 * that user has no row (through ORMLite's queryForFirst).
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;
import com.j256.ormlite.stmt.QueryBuilder;

final class QueryRecentListByUserId implements DaoExcutor {
    final String userId;

    final RecentListDao dao;

    QueryRecentListByUserId(RecentListDao paramRecentListDao, String paramString) {
        this.dao = paramRecentListDao;
        this.userId = paramString;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        QueryBuilder localQueryBuilder = paramAppDbHelper.getRecentListEntityDao().queryBuilder();
        localQueryBuilder.where().eq("userId", this.userId);

        // Only the first match is returned, so any further rows for the same user are ignored.
        return (RecentListEntity) localQueryBuilder.queryForFirst();
    }
}
