/*
 * Looks up the first app row whose appId equals the given id and returns it, or null when no row
 * matches.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

final class QueryAppByIdExecutor implements DaoExcutor{
    final AppDao appDao;
    final String appId;
    QueryAppByIdExecutor(AppDao appDao, String appId) {
        this.appDao=appDao;
        this.appId = appId;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        QueryBuilder<AppEntity, String> queryBuilder = entityDao.queryBuilder();
        // The id is bound through a SelectArg placeholder as a statement argument instead of being
        // written into the SQL text. Its value is set before the query runs.
        SelectArg arg = new SelectArg();
        queryBuilder.where().eq("appId", arg);
        arg.setValue(appId);
        AppEntity result = queryBuilder.queryForFirst();
        return result;
    }
}
