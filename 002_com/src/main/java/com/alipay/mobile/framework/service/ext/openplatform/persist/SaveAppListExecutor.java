/*
 * Saves a list of app entities by running a SaveAppListTask through the app DAO's callBatchTasks,
 * so all of the task's reads and writes run as one batch; returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.dao.Dao;

import java.util.List;

final class SaveAppListExecutor implements DaoExcutor{

    final AppDao appDao;
    final List appEntities;
    SaveAppListExecutor(AppDao appDao, List appEntities) {
        this.appDao=appDao;
        this.appEntities = appEntities;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        entityDao.callBatchTasks(new SaveAppListTask(this,entityDao));
        return null;
    }
}
