/*
 * Reports whether the fast-login table holds at least one row with the given appId. The result
 * comes back as a boxed Boolean.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import java.util.List;

final class IsFastLoginApp implements DaoExcutor {
    final FastLoginAppDao dao;

    final String appId;
    
    IsFastLoginApp(FastLoginAppDao fastLoginAppDao, String appId) {
        dao = fastLoginAppDao;
        this.appId = appId;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        List localList = paramAppDbHelper.getFastLoginAppEntityDao().queryForEq("appId", this.appId);
        boolean result = false;
        // A null or empty result counts as not found, so the answer is false rather than an error.
        if ((localList != null) && (localList.size() > 0))
            result = true;
        return result;
    }
}
