/*
 * Deletes the app row whose appId column matches the given id and returns null. The row is looked
 * up first, so an unknown id leaves the table unchanged.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class DeleteAppByIdExecutor implements DaoExcutor{
    final AppDao appDao;
    final String appId;
    DeleteAppByIdExecutor(AppDao appDao, String appId) {
        this.appDao=appDao;
        this.appId = appId;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        QueryBuilder<AppEntity, String> queryBuilder = entityDao.queryBuilder();
        queryBuilder.where().eq("appId", appId);
        // Only the first match is deleted; any further rows with the same appId stay in the table.
        AppEntity appEntity = queryBuilder.queryForFirst();
        if(appEntity!=null){
            entityDao.delete(appEntity);
        }
        return null;
    }
}
