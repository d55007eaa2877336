/*
 * Removes every fast-login app row whose appId column is not null, using the helper's fast-login
 * DAO. It returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.stmt.DeleteBuilder;

final class DeleteAllFastLoginApps implements DaoExcutor {
    final FastLoginAppDao dao;

    DeleteAllFastLoginApps(FastLoginAppDao fastLoginAppDao) {
        dao = fastLoginAppDao;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        DeleteBuilder b = paramAppDbHelper.getFastLoginAppEntityDao().deleteBuilder();
        b.where().isNotNull("appId");
        b.delete();
        return null;
    }
}
