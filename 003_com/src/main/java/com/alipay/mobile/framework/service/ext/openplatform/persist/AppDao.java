package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.List;
import java.util.Map;

/**
 * The stored apps of the open platform: each call runs one task on the app table.
 */
public class AppDao extends DaoTemplate {
    private static AppDao instance = new AppDao();

    private AppDao() {
    }

    public static AppDao getDao() {
        if (instance == null) {
            instance = new AppDao();
        }
        return instance;
    }

    public AppEntity getAppByAppId(String appId) {
        return (AppEntity) excute(new QueryAppByIdTask(this, appId));
    }

    public List<AppEntity> getAllApps() {
        return (List<AppEntity>) excute(new AllAppEntityQuery(this));
    }

    /** Stored apps with these ids, in database order. */
    public List<AppEntity> getAppsByIds(List<String> appIds) {
        return (List<AppEntity>) excute(new QueryAppsByIdsTask(this, appIds));
    }

    /** Stored apps with these ids, in the order of the ids. */
    public List<AppEntity> getAppsByIdList(List<String> appIds) {
        return (List<AppEntity>) excute(new QueryAppsByIdListTask(this, appIds));
    }

    /** Like getAppsByIdList; with display true only the apps marked to be shown. */
    public List<AppEntity> getAppsByIds(boolean display, List<String> appIds) {
        return (List<AppEntity>) excute(new QueryAppsByIdsDisplayTask(this, display, appIds));
    }

    /** The stored apps of the given stage infos, in the order of the stage infos. */
    public List<AppEntity> getAppsForStageInfos(List<String> appIds, List<AppStageInfo> stageInfos) {
        return (List<AppEntity>) excute(new QueryAppsForStageInfosTask(this, appIds, stageInfos));
    }

    /** Package name to app name of the independent apps. */
    public Map<String, String> getIndependentAppNames() {
        return (Map<String, String>) excute(new QueryIndependentAppNamesTask(this));
    }

    public void saveOrUpdateAppEntity(AppEntity appEntity) {
        excute(new SaveAppTask(this, appEntity));
    }

    public void saveOrUpdateAppEntitys(List<AppEntity> appEntities) {
        excute(new AppBatchUpsertTask(this, appEntities));
    }

    public void savePreAppEntitys(List<AppEntity> appEntities) {
        excute(new AppInstallerBatchTask(this, appEntities));
    }

    public void cleanAppLastRefreshTime(List<AppEntity> appEntities) {
        excute(new AppLastRefreshCleanBatchTask(this, appEntities));
    }

    public void deleteApp(String appId) {
        excute(new DeleteAppTask(this, appId));
    }
}
