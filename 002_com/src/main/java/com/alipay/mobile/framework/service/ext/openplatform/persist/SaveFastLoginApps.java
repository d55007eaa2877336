/*
 * Stores a list of fast-login appIds. SaveFastLoginAppsTask does the work, run through ORMLite's
 * callBatchTasks on the fast-login DAO, and the method returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.dao.Dao;

import java.util.List;

final class SaveFastLoginApps implements DaoExcutor {
    /**
     * Read by SaveFastLoginAppsTask through its owner reference.
     */
    final List appIds;

    final FastLoginAppDao dao;

    SaveFastLoginApps(FastLoginAppDao paramFastLoginAppDao, List paramList) {
        this.dao = paramFastLoginAppDao;
        this.appIds = paramList;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        Dao targetDao = paramAppDbHelper.getFastLoginAppEntityDao();
        targetDao.callBatchTasks(new SaveFastLoginAppsTask(this, targetDao));

        return null;
    }
}
