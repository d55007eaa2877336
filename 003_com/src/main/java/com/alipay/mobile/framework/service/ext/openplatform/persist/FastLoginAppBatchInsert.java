/*
 * Inserts a list of app ids into the fast-login table. excute gets the entity DAO from the helper
 * and passes it, with this object, to callBatchTasks, where FastLoginAppInsertIfAbsent reads
 * appIds and creates each id not yet stored.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.dao.Dao;

import java.util.List;

final class FastLoginAppBatchInsert implements DaoExcutor<Object>
{
    final List appIds;
    final FastLoginAppDao dao;
    
    FastLoginAppBatchInsert(FastLoginAppDao dao, List list) {
        super();
        this.dao = dao;
        this.appIds = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        Dao entityDao = helper.getFastLoginAppEntityDao();
        entityDao.callBatchTasks(new FastLoginAppInsertIfAbsent(this, entityDao));
        // Always returns null; an exception from the batch propagates to the caller.
        return null;
    }
}
