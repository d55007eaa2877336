/*
 * Deletes every fast-login row whose appId is not null, using the helper's entity DAO, and returns
 * null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.stmt.DeleteBuilder;

final class FastLoginAppDeleteNotNull implements DaoExcutor<Object>
{
    final FastLoginAppDao dao;
    
    FastLoginAppDeleteNotNull(FastLoginAppDao dao) {
        super();
        this.dao = dao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        DeleteBuilder deleteBuilder = helper.getFastLoginAppEntityDao().deleteBuilder();
        // Rows with a null appId are not matched and stay in the table.
        deleteBuilder.where().isNotNull("appId");
        deleteBuilder.delete();
        return null;
    }
}
