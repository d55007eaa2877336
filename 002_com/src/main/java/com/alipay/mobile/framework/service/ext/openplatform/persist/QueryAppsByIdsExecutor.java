/*
 * Returns every app row whose appId is one of the given ids, in the order the database yields
 * them. A null query result becomes an empty list, so callers get a list rather than null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

final class QueryAppsByIdsExecutor implements DaoExcutor{
    final AppDao appDao;
    final List appIds;
    QueryAppsByIdsExecutor(AppDao appDao, List appIds) {
        this.appDao=appDao;
        this.appIds = appIds;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        QueryBuilder<AppEntity, String> queryBuilder = entityDao.queryBuilder();
        List<AppEntity> result = queryBuilder.where().in("appId", this.appIds).query();
        if (null == result) {
            result = new ArrayList<AppEntity>();
        }
        return result;
    }
}
