/*
 * Removes the fast-login app rows whose appId equals the given id. If nothing matches, nothing is
 * deleted. It returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.j256.ormlite.stmt.DeleteBuilder;

final class DeleteFastLoginApp implements DaoExcutor {
    final FastLoginAppDao dao;

    final String appId;
    
    DeleteFastLoginApp(FastLoginAppDao fastLoginAppDao, String appId) {
        dao = fastLoginAppDao;
        this.appId = appId;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        DeleteBuilder b = paramAppDbHelper.getFastLoginAppEntityDao().deleteBuilder();
        b.where().eq("appId", appId);
        b.delete();
        return null;
    }
}
