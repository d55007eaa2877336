/*
 * Loads the app rows for a list of ids and returns them in request order. Missing ids are dropped,
 * and a null query result becomes an empty list. When onlyDisplayed is true, only rows with
 * display = true are kept.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QueryAppsByIdsAndDisplay implements DaoExcutor {
    /**
     * When false, no display condition is added at all. Hidden rows are then returned too, rather
     * than only hidden ones.
     */
    final boolean onlyDisplayed;

    final List appIds;

    final AppDao dao;

    QueryAppsByIdsAndDisplay(AppDao paramAppDao, boolean paramBoolean, List paramList) {
        this.dao = paramAppDao;
        this.onlyDisplayed = paramBoolean;
        this.appIds = paramList;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        List<AppEntity> localList1;

        QueryBuilder localQueryBuilder = paramAppDbHelper.getAppEntityDao().queryBuilder();
        if (this.onlyDisplayed) {
            // The filter compares display against onlyDisplayed, which is always true on this
            // branch.
            localList1 = localQueryBuilder.where().in("appId", this.appIds).and().eq("display", Boolean.valueOf(this.onlyDisplayed)).query();
        } else {
            localList1 = localQueryBuilder.where().in("appId", this.appIds).query();
        }

        List result = null;

        List values = null;
        if (localList1 == null) {
            values = new ArrayList();
            result = values;
        } else {
            // Map from appId to row, so the final list follows the order of appIds. Duplicate
            // stored ids keep the last row.
            Map appEntityMap = new HashMap();
            for (AppEntity appEntity : localList1) {
                appEntityMap.put(appEntity.getAppId(), appEntity);
            }

            // Keep the order of the requested ids
            List local2 = new ArrayList();
            // Example: with ids [c, a], onlyDisplayed true and a hidden, the result is [c],
            // provided c is stored and displayed.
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
