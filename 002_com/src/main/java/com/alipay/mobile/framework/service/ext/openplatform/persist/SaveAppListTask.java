/*
 * Upserts the executor's app entities by appId inside a batch. Incoming entities are keyed by
 * appId, and stored rows are loaded with one IN query. Each match is updated in place: it takes
 * the stored row id, package version and preinstall fields, keeps the stored package path and
 * increment URL when the versions are equal, and gets a fresh refresh time. Remaining entities are
 * created unless gray, and each creation is logged as a version update.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

final class SaveAppListTask implements Callable{
    final SaveAppListExecutor executor;
    final Dao appDao;
    SaveAppListTask(SaveAppListExecutor executor,Dao appDao){
        this.executor=executor;
        this.appDao=appDao;
    }
    @Override
    public Object call() throws Exception {
        // Duplicate appIds in the input collapse to the last entity for each id, while the order
        // of first appearance is kept.
        Map<String, AppEntity> appEntities = new LinkedHashMap<String, AppEntity>();
        for (AppEntity entity : (List<AppEntity>)executor.appEntities) {
            appEntities.put(entity.getAppId(), entity);
        }
        QueryBuilder<AppEntity, String> queryBuilder = appDao.queryBuilder();
        List<AppEntity> existEntities = queryBuilder.where().in("appId", appEntities.keySet()).query();
        if (null != existEntities) {
            for (AppEntity existEntity : existEntities) {
                final AppEntity newEntity = appEntities.get(existEntity.getAppId());
                if (null != newEntity) {
                    // Reusing the stored id makes update rewrite the existing row instead of
                    // addressing another key.
                    newEntity.setId(existEntity.getId());
                    // Example: stored version 1.0 and incoming 1.0 keep the stored package path,
                    // and the stored increment URL too if the incoming one is empty; with incoming
                    // 1.1, the entity's own values stay.
                    if (TextUtils.equals(newEntity.getVersion(), existEntity.getVersion())) {
                        newEntity.setPkgPath(existEntity.getPkgPath());
                        if (TextUtils.isEmpty(newEntity.getIncrementPkgUrl())) {
                            newEntity.setIncrementPkgUrl(existEntity.getIncrementPkgUrl());
                        }
                    }
                    newEntity.setPkgVersion(existEntity.getPkgVersion());
                    newEntity.setPreinstall(existEntity.isPreinstall());
                    newEntity.setPreinstallVersion(existEntity.getPreinstallVersion());
                    newEntity.setLastRefreshTime(System.currentTimeMillis());
                    appDao.update(newEntity);

                    // Removing matched ids leaves only apps without a stored row for the create
                    // loop below.
                    appEntities.remove(existEntity.getAppId());
                }
            }
        }
        for (String appId : appEntities.keySet()) {
            AppEntity appEntity = appEntities.get(appId);
            if(appEntity.isGray()){
                continue;
            }
            appEntity.setLastRefreshTime(System.currentTimeMillis());
            appDao.create(appEntity);
            CommonLogAgentUtil.APP_VERSION_UPDATE(appEntity.getAppId(), appEntity.getVersion());
        }
        return null;
    }
}
