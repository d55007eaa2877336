/*
 * Collects the app rows with installerType "independantApp" into a map from package name to app
 * name. The LinkedHashMap keeps the query's row order. If two rows share a package name, the later
 * row's name replaces the earlier one but keeps the first position.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QueryIndependentAppNamesExecutor implements DaoExcutor{
    final AppDao appDao;
    QueryIndependentAppNamesExecutor(AppDao appDao) {
        this.appDao=appDao;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        QueryBuilder<AppEntity, String> queryBuilder = entityDao.queryBuilder();
        queryBuilder.where().eq("installerType", "independantApp");
        List<AppEntity> entities = queryBuilder.query();
        Map<String, String> apps = new LinkedHashMap<String, String>();
        for(AppEntity entity : entities) {
            apps.put(entity.getPackageName(), entity.getName());
        }
        return apps;
    }
}
