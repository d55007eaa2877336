/*
 * Returns every fast-login app row, unfiltered, as the list from the query builder.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.stmt.QueryBuilder;

final class QueryFastLoginApps implements DaoExcutor {
    final FastLoginAppDao dao;

    QueryFastLoginApps(FastLoginAppDao fastLoginAppDao) {
        dao = fastLoginAppDao;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        QueryBuilder queryBuilder = paramAppDbHelper.getFastLoginAppEntityDao().queryBuilder();
        return queryBuilder.query();
    }
}
