package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class FastLoginAppInsertIfAbsent implements Callable<Object>
{
    final Dao entityDao;
    final FastLoginAppBatchInsert batchInsert;
    
    FastLoginAppInsertIfAbsent(FastLoginAppBatchInsert batchInsert, Dao dao) {
        super();
        this.batchInsert = batchInsert;
        this.entityDao = dao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object call() throws Exception {
        // One QueryBuilder serves every id. Each where() call starts a new clause, so the appId
        // filter is replaced per id rather than combined.
        QueryBuilder queryBuilder = this.entityDao.queryBuilder();
        Iterator iterator = this.batchInsert.appIds.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                // An empty appIds inserts nothing and still returns null.
                return null;
            }
            else {
                String appId = (String)iterator.next();
                List existing = queryBuilder.where().eq("appId", appId).query();
                // An id already stored is skipped, so repeated calls create no duplicates. An id
                // repeated inside appIds is created once, because the later query sees the
                // earlier create.
                if((existing != null) && (existing.size() != 0)) {
                    continue;
                }
                else {
                    FastLoginAppEntity entity = new FastLoginAppEntity();
                    entity.setAppId(appId);
                    this.entityDao.create(entity);
                    continue;
                }
            }
        }
    }
}
