/*
 * Loads the app rows for a list of ids and returns them in the order the ids were requested. Ids
 * with no stored row are skipped. If the query yields null, an empty list is returned.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QueryAppsByIds implements DaoExcutor {
    final List appIds;

    final AppDao dao;

    QueryAppsByIds(AppDao paramAppDao, List paramList) {
        this.dao = paramAppDao;
        this.appIds = paramList;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        List<AppEntity> localList1 = paramAppDbHelper.getAppEntityDao().queryBuilder().where().in("appId", this.appIds).query();
        List result = null;

        List values = null;
        if (localList1 == null) {
            values = new ArrayList();
            result = values;
        } else {
            // Indexing the rows by appId lets the result follow the request order instead of the
            // database order. If two rows share an id, the later one wins.
            Map appEntityMap = new HashMap();
            for (AppEntity appEntity : localList1) {
                appEntityMap.put(appEntity.getAppId(), appEntity);
            }

            // Keep the order of the requested ids
            List local2 = new ArrayList();
            // Example: a request for [b, a, c] with rows stored only for a and b gives [b, a]. An
            // id requested twice yields the same entity twice.
            for (String appId : (List<String>) this.appIds) {
                AppEntity appEntity = (AppEntity) appEntityMap.get(appId);
                if (appEntity != null) {
                    local2.add(appEntity);
                }
            }


            result = local2;
        }
        return result;
    }
}
