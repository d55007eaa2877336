/*
 * Returns every row of the fast-login table as the list from the query builder, with no filter or
 * ordering set.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;

final class FastLoginAppQueryAll implements DaoExcutor
{
    final FastLoginAppDao dao;
    
    FastLoginAppQueryAll(FastLoginAppDao dao) {
        super();
        this.dao = dao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        return helper.getFastLoginAppEntityDao().queryBuilder().query();
    }
}
