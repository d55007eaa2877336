/*
 * Reads every row of the fast-login table and returns just their appIds. The ids come back as a
 * new list, in the order the query returned the rows. An empty table gives an empty list.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

final class QueryFastLoginAppIds implements DaoExcutor {
    final FastLoginAppDao dao;

    QueryFastLoginAppIds(FastLoginAppDao fastLoginAppDao) {
        dao = fastLoginAppDao;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        QueryBuilder queryBuilder = paramAppDbHelper.getFastLoginAppEntityDao().queryBuilder();
        List entities = queryBuilder.query();

        List results = null;

        // results and result refer to the same list, so the ids added in the loop are what gets
        // returned.
        List result = new ArrayList();
        results = result;
        for (FastLoginAppEntity entity : (List<FastLoginAppEntity>) entities) {
            result.add(entity.getAppId());
        }

        return results;
    }
}
