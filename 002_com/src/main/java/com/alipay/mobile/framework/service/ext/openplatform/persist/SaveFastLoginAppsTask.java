/*
 * Adds a fast-login row for each appId in the owner's list that has no row yet. It first queries
 * by appId for each id, then creates a bare entity with only appId set. Ids already stored are
 * left untouched, and the task returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class SaveFastLoginAppsTask implements Callable {
    final Dao dao;

    final SaveFastLoginApps owner;

    SaveFastLoginAppsTask(SaveFastLoginApps owner, Dao paramDao) {
        this.owner = owner;
        this.dao = paramDao;
    }

    public Object call() throws Exception {
        // One query builder is shared by every id. On each pass, where() is called again with a
        // new appId condition.
        QueryBuilder localQueryBuilder = this.dao.queryBuilder();
        for (String appId : (List<String>) this.owner.appIds) {
            List localList = localQueryBuilder.where().eq("appId", appId).query();
            // Only create entries that are not stored yet
            if ((localList == null) || (localList.size() == 0)) {
                FastLoginAppEntity fastLoginApp = new FastLoginAppEntity();
                fastLoginApp.setAppId(appId);
                this.dao.create(fastLoginApp);
            }
        }

        return null;
    }
}
