/*
 * Inserts or refreshes installable app entities keyed by appId. It loads the stored rows whose
 * appId is among the incoming ones and decides, row by row, whether the incoming entity replaces
 * the stored one. It then creates rows for incoming apps that had no stored row and are not gray,
 * logging each creation as a version update.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stored apps are overwritten only when installerType changed or is HCFApp. Only the row id is
 * carried over from the stored row, and lastRefreshTime is not set.
 */
final class SaveInstallableAppListTask implements Callable{

    final SaveInstallableAppListExecutor executor;
    final Dao appDao;
    SaveInstallableAppListTask(SaveInstallableAppListExecutor executor,Dao appDao){
        this.executor=executor;
        this.appDao=appDao;
    }
    @Override
    public Object call() throws Exception {
        // Later duplicates of an appId replace earlier ones, while the keys keep their first-seen
        // order.
        Map<String,AppEntity> appEntities=new LinkedHashMap<String, AppEntity>();
        for(AppEntity entity : (List<AppEntity>)executor.appEntities){
            appEntities.put(entity.getAppId(),entity);
        }
        QueryBuilder<AppEntity, String> queryBuilder = appDao.queryBuilder();
        List<AppEntity> existEntities = queryBuilder.where().in("appId", appEntities.keySet()).query();
        if (null != existEntities) {
            for (AppEntity existEntity : existEntities) {
                final AppEntity newEntity = appEntities.get(existEntity.getAppId());
                if (null != newEntity) {
                    // The id is copied before either update below, so the write hits the stored
                    // row rather than another key.
                    newEntity.setId(existEntity.getId());
                    // Example: an app stored under one installer type and sent with another is
                    // overwritten here; with the same type and not HCFApp, the stored row is left
                    // untouched.
                    if (!TextUtils.equals(newEntity.getInstallerType(), existEntity.getInstallerType())) {
                        appDao.update(newEntity);
                        appEntities.remove(existEntity.getAppId());
                        continue;
                    }
                    if (TextUtils.equals(newEntity.getInstallerType(), AppInstallerTypeEnum.HCFApp.name())) {
                        appDao.update(newEntity);
                        appEntities.remove(existEntity.getAppId());
                    } else {
                        // Matched but unchanged apps are still removed, so the create loop below
                        // never inserts a second row for them.
                        appEntities.remove(existEntity.getAppId());
                    }
                }
            }
        }

        for (String appId : appEntities.keySet()) {
            AppEntity appEntity = appEntities.get(appId);
            if (appEntity.isGray()) {
                continue;
            }
            appDao.create(appEntity);
            CommonLogAgentUtil.APP_VERSION_UPDATE(appEntity.getAppId(), appEntity.getVersion());
        }
        return null;
    }
}
