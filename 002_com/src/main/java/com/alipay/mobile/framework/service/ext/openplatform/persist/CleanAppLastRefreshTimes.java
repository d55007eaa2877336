/*
 * Resets the stored last refresh time to 0 for every app row whose appId appears in the owner's
 * entity list. The owner's entities are only used as a source of appIds: their own fields are
 * never written. The matching rows are reloaded from the database, changed, and saved one by one.
 * It runs as the batch task of SaveAppEntities, and it always returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

final class CleanAppLastRefreshTimes implements Callable {
    /**
     * App entity DAO given by the owner; it is used both to read the matching rows and to write
     * them back.
     */
    final Dao dao;

    final SaveAppEntities owner;

    CleanAppLastRefreshTimes(SaveAppEntities owner, Dao paramDao) {
        this.owner = owner;
        this.dao = paramDao;
    }

    public Object call() throws Exception {
        // The map is keyed by appId, so duplicate ids in the owner's list collapse to one key. A
        // LinkedHashMap keeps the first-seen order of the ids.
        Map localMap = new LinkedHashMap();
        for (AppEntity entity : (List<AppEntity>) this.owner.entities) {
            localMap.put(entity.getAppId(), entity);
        }
        QueryBuilder localQueryBuilder = this.dao.queryBuilder();
        // One IN query fetches all stored rows at once, rather than one query for each app.
        List localList = localQueryBuilder.where().in("appId", localMap.keySet()).query();
        if (localList != null) {
            Iterator localIterator = localList.iterator();
            while (true) {
                while (localIterator.hasNext()) {
                    AppEntity localAppEntity1 = (AppEntity) localIterator.next();
                    if ((AppEntity) localMap.get(localAppEntity1.getAppId()) != null) {
                        // The stored row is changed, not the passed-in entity, so every other
                        // column keeps its database value.
                        localAppEntity1.setLastRefreshTime(0L);
                        this.dao.update(localAppEntity1);
                        LoggerFactory.getTraceLogger().debug("AppDao", "cleanAppLastRefreshTime appId:" + localAppEntity1.getAppId());
                    }
                }
                return null;
            }
        }

        return null;
    }
}
