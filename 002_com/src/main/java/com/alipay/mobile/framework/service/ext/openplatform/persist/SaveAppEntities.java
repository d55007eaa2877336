/*
 * Hands the app entity DAO and this object's entity list to CleanAppLastRefreshTimes. ORMLite's
 * callBatchTasks then runs that task as one batch, and the method returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.dao.Dao;

import java.util.List;

final class SaveAppEntities implements DaoExcutor {
    /**
     * Read by CleanAppLastRefreshTimes through the owner reference, to collect the appIds to
     * reset.
     */
    final List entities;

    final AppDao dao;

    SaveAppEntities(AppDao paramAppDao, List paramList) {
        this.dao = paramAppDao;
        this.entities = paramList;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        Dao targetDao = paramAppDbHelper.getAppEntityDao();
        targetDao.callBatchTasks(new CleanAppLastRefreshTimes(this, targetDao));

        return null;
    }
}
