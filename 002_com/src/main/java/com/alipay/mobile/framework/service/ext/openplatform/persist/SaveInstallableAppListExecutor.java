/*
 * Saves installable app entities by running a SaveInstallableAppListTask through the app DAO's
 * callBatchTasks, so its lookups, updates and inserts run as one batch; returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.dao.Dao;

import java.util.List;

final class SaveInstallableAppListExecutor implements DaoExcutor{
    final AppDao appDao;
    final List appEntities;
    SaveInstallableAppListExecutor(AppDao appDao, List appEntities) {
        this.appDao=appDao;
        this.appEntities = appEntities;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        entityDao.callBatchTasks(new SaveInstallableAppListTask(this,entityDao));
        return null;
    }
}
