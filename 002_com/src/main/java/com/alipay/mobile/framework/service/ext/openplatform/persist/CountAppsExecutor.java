/*
 * Returns the number of rows in the app table as a boxed long, read through the DAO's countOf on
 * each call.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.dao.Dao;

final class CountAppsExecutor implements DaoExcutor{
    final AppDao appDao;
    CountAppsExecutor(AppDao appDao) {
        this.appDao=appDao;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        long result = entityDao.countOf();
        return result;
    }
}
