/*
 * Reads all fast-login rows and returns a new ArrayList of their appId values, in the order the
 * query returns them.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class FastLoginAppIdsQuery implements DaoExcutor
{
    final FastLoginAppDao dao;
    
    FastLoginAppIdsQuery(FastLoginAppDao dao) {
        super();
        this.dao = dao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        List entities = helper.getFastLoginAppEntityDao().queryBuilder().query();
        ArrayList appIds = new ArrayList();
        Iterator iterator = entities.iterator();
        while(iterator.hasNext()) {
            FastLoginAppEntity entity = (FastLoginAppEntity)iterator.next();
            // Nothing is filtered or de-duplicated: a row with a null appId adds a null, and two
            // rows with the same id add it twice. An empty table gives an empty list.
            appIds.add(entity.getAppId());
        }
        
        return appIds;
    }
}
