/*
 * Static front over StageViewDao, StageInfoDao, AppDao and RecentListDao, and most methods check
 * the user id and stage codes before delegating. Second-stage reads first fetch the stored stage
 * view row. If there is none, they use the preinstalled view from AllAppInfoDao, which requires
 * the adapter service. They then parse the view's JSON app id list and join it, by appId, with the
 * AppStageInfo list stored for the view's parent stage. If that stored list is null or empty, the
 * adapter's preinstalled infos are used instead. copyPreinstallStages copies preinstalled stage
 * views, stage infos and app entities into the DAOs.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.modle.ParentStageShow;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenplatformDaoHelper {
    private static final String TAG = "OpenplatformDaoHelper";

    /**
     * Does nothing when either argument is empty.
     */
    public static void clearTimeLimitApp(String userId, String stageCode) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(stageCode)) {
            StageViewDao.getDao().clearTimeLimitApp(userId, stageCode);
        }
    }

    /**
     * For each parent stage code the adapter reports as preinstalled, saves that stage's views and
     * then its stage info. A parent stage with a null or empty view list is skipped entirely,
     * including its stage info. Nothing is copied if no adapter service is registered.
     */
    public static void copyPreinstallStages(String userId) {
        OpenplatformAdapterService openplatformAdapterService = getOpenplatformAdapterService();
        if (openplatformAdapterService != null) {
            String[] preInstallStageCodes = openplatformAdapterService.getPreInstallParentStages();
            AllAppInfoDao allAppInfoDao = new AllAppInfoDao();
            List<StageViewEntity> stageViewEntities = null;
            for (String parentStageCode : preInstallStageCodes) {
                stageViewEntities = allAppInfoDao.getStageViewEntitys(userId, parentStageCode);
                if (stageViewEntities != null && !stageViewEntities.isEmpty()) {
                    for (StageViewEntity stageViewEntity : stageViewEntities) {
                        savePreStageview(stageViewEntity);
                    }
                    // The stage info is fetched only for stages that had views, and
                    // savePreStageInfo ignores a null entity.
                    savePreStageInfo(allAppInfoDao.getStageInfoDao(userId, parentStageCode));
                }
            }
            // Runs once after the loop, even if no parent stage had views; savePreAppEntitys
            // ignores a null or empty list.
            savePreAppEntitys(allAppInfoDao.getAppEntities());
        }
    }

    /**
     * Passes the arguments straight to the DAO without the empty-argument checks the neighbouring
     * methods use.
     */
    public static List<String> getAppListBySecStage(String userId, String secStageCode) {
        return StageViewDao.getDao().getAppListBySecStage(userId, secStageCode);
    }

    /**
     * Returns null, not an empty list, for empty arguments, and tries no preinstalled fallback,
     * unlike getAppShowsByPrarentStage.
     */
    public static List<AppStageInfo> getAppShowsByParentStage(String userId, String parentStageCode) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(parentStageCode)) {
            return StageInfoDao.getDao().getAppStageInfo(userId, parentStageCode);
        }
        return null;
    }

    /**
     * Always returns a non-null map from appId to AppStageInfo, which may be empty. Entries that
     * are null or have an empty appId are dropped, and a later duplicate appId replaces the
     * earlier entry.
     */
    public static Map<String, AppStageInfo> getAppShowsByPrarentStage(String userId, String parentStageCode) {
        Map<String, AppStageInfo> appStageInfoMap = new HashMap<String, AppStageInfo>();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(parentStageCode)) {
            // The cast holds because the map is created as a HashMap above.
            return (HashMap) appStageInfoMap;
        }
        List<AppStageInfo> appStageInfos = StageInfoDao.getDao().getAppStageInfo(userId, parentStageCode);
        // The fallback applies only when nothing usable is stored; if no adapter is registered the
        // map simply stays empty.
        if (appStageInfos == null || appStageInfos.isEmpty()) {
            OpenplatformAdapterService openplatformAdapterService = getOpenplatformAdapterService();
            if (openplatformAdapterService != null) {
                appStageInfos = openplatformAdapterService.getPreAppShowByParentStage(parentStageCode);
            }
        }
        if (appStageInfos != null) {
            for (AppStageInfo appStageInfo : appStageInfos) {
                if (appStageInfo != null && !TextUtils.isEmpty(appStageInfo.appId)) {
                    appStageInfoMap.put(appStageInfo.appId, appStageInfo);
                }
            }
        }

        return (HashMap) appStageInfoMap;
    }

    /**
     * Returns a second stage's AppStageInfo objects in the order of its JSON app id list, and with
     * displayOnly keeps only entries whose display flag is set. Returns null for empty arguments,
     * a missing stored and preinstalled view, or an empty or unparsable id list. Otherwise it
     * returns a list, which may be empty.
     */
    public static List<AppStageInfo> getAppsForStage(String userId, String secStageCode, boolean displayOnly) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(secStageCode)) {
            return null;
        }
        StageViewEntity stageViewEntity = StageViewDao.getDao().getStageView(userId, secStageCode);
        // A missing stored view falls back to the preinstalled view for this second stage.
        if (stageViewEntity == null) {
            stageViewEntity = getPreSubStageEntity(userId, secStageCode);
            if (stageViewEntity == null) {
                return null;
            }
        }
        // If parsing throws, this empty list is kept, so the check below returns null just as for
        // an empty stored list.
        List<String> appIdList = new ArrayList<String>();
        try {
            String appListstr = stageViewEntity.getAppList();
            appIdList = JSON.parseArray(appListstr, String.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "getAppsForStage :parseArray error, secStageCode" + secStageCode);
        }
        if (appIdList == null || appIdList.isEmpty()) {
            return null;
        }
        // Infos are looked up by the parent stage code recorded on the view, not by secStageCode.
        List<AppStageInfo> appStageInfos = StageInfoDao.getDao().getAppStageInfo(userId, stageViewEntity.getParentStageCode());
        if (appStageInfos == null || appStageInfos.isEmpty()) {
            OpenplatformAdapterService openplatformAdapterService = getOpenplatformAdapterService();
            if (openplatformAdapterService != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "getAppsForStage getPreAppShowByParentStage, secStageCode" + secStageCode);
                appStageInfos = openplatformAdapterService.getPreAppShowByParentStage(stageViewEntity.getParentStageCode());
            }
        }

        // Indexing by appId lets the stored id order drive the output, and ids with no matching
        // info are skipped.
        Map<String, AppStageInfo> tmpAppStageInfos = new HashMap<String, AppStageInfo>();
        if (appStageInfos != null) {
            for (AppStageInfo appStageInfo : appStageInfos) {
                if (appStageInfo != null && !TextUtils.isEmpty(appStageInfo.appId)) {
                    tmpAppStageInfos.put(appStageInfo.appId, appStageInfo);
                }
            }
        }

        List<AppStageInfo> results = new ArrayList<AppStageInfo>();
        // Example: ids ["a","b","c"] with infos for c and a give [a, c]; with displayOnly and
        // a.display false, the result is [c].
        for (String appId : appIdList) {
            if (tmpAppStageInfos.containsKey(appId)) {
                AppStageInfo appStageInfo = tmpAppStageInfos.get(appId);
                if (displayOnly) {
                    if (appStageInfo.display) {
                        results.add(appStageInfo);
                    }
                } else {
                    results.add(appStageInfo);
                }
            }
        }
        return results;
    }

    /**
     * Does the same view lookup, fallback and ordered join as getAppsForStage, but wraps the list
     * in a ParentStageShow together with the view's parent stage code and time-limit app. Returns
     * null for empty arguments, a missing view, a view marked to hide, or an empty or unparsable
     * id list.
     */
    public static ParentStageShow getAppsShowsByParentStage(String userId, String stageCode, boolean displayOnly) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(stageCode)) {
            return null;
        }
        ParentStageShow parentStageShow = null;

        StageViewEntity stageEntity = StageViewDao.getDao().getStageView(userId, stageCode);
        if (stageEntity == null) {
            stageEntity = getPreSubStageEntity(userId, stageCode);
            if (stageEntity == null) {
                return null;
            }
        }
        // A hidden stage returns null before its app list is parsed.
        if(stageEntity.isNeedHide()){
            return parentStageShow;
        }
        List<String> appIdList = new ArrayList<String>();
        try {
            String appListstr = stageEntity.getAppList();
            appIdList = JSON.parseArray(appListstr, String.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "getAppsForStage :parseArray error, secStageCode" + stageCode);
        }
        if (appIdList == null || appIdList.isEmpty()) {
            return parentStageShow;
        }

        // Stored infos for the parent stage take priority, and the adapter's preinstalled infos
        // are used only when none are stored.
        List<AppStageInfo> stageInfos = StageInfoDao.getDao().getAppStageInfo(userId, stageEntity.getParentStageCode());
        if (stageInfos == null || stageInfos.isEmpty()) {
            OpenplatformAdapterService openplatformAdapterService = getOpenplatformAdapterService();

            if (openplatformAdapterService != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "getAppsShowsByParentStage, getPreAppShowByParentStage, secStageCode" + stageCode);
                stageInfos = openplatformAdapterService.getPreAppShowByParentStage(stageEntity.getParentStageCode());
            }
        }

        // Null entries and empty appIds are dropped, and for a duplicate appId the last entry
        // wins.
        Map<String, AppStageInfo> tmpappState = new HashMap<String, AppStageInfo>();
        if (stageInfos != null) {
            for (AppStageInfo tmp : stageInfos) {
                if (tmp != null && !TextUtils.isEmpty(tmp.appId)) {
                    tmpappState.put(tmp.appId, tmp);
                }
            }
        }

        // The output follows the stored id order, and ids without an info entry are silently
        // skipped.
        List<AppStageInfo> tmpStageInfos = new ArrayList<AppStageInfo>();
        for (String appId : appIdList) {
            if (tmpappState.containsKey(appId)) {
                AppStageInfo tmp = tmpappState.get(appId);
                if (displayOnly) {
                    if (tmp.display) {
                        tmpStageInfos.add(tmp);
                    }
                } else {
                    tmpStageInfos.add(tmp);
                }

            }
        }
        // Reached only with a non-empty id list, so a ParentStageShow is returned even if no id
        // matched and its list is empty.
        parentStageShow = new ParentStageShow();
        parentStageShow.parentStage = stageEntity.getParentStageCode();
        parentStageShow.appStageInfos = tmpStageInfos;
        parentStageShow.timeLimitApp = stageEntity.getTimeLimitApp();
        return parentStageShow;
    }


    /**
     * Looks up the extension service registered for the OpenplatformAdapterService interface;
     * callers here treat null as no adapter available.
     */
    private static OpenplatformAdapterService getOpenplatformAdapterService() {
        return (OpenplatformAdapterService) MicroServiceUtil.
        		getExtServiceByInterface(OpenplatformAdapterService.class);
    }

    /**
     * The adapter is only checked for presence; the preinstalled view itself comes from
     * AllAppInfoDao. Returns null when no adapter is registered.
     */
    private static StageViewEntity getPreSubStageEntity(String userId, String secondStageCode) {
        LoggerFactory.getTraceLogger().info(TAG, "getPreSubStageEntity secStageCode" + secondStageCode);
        OpenplatformAdapterService openplatformAdapterService = getOpenplatformAdapterService();
        if (openplatformAdapterService == null) {
            return null;
        }
        AllAppInfoDao allAppInfoDao = new AllAppInfoDao();
        return allAppInfoDao.getStageViewBySecStage(userId, secondStageCode);
    }

    public static List<String> getRecentList(String userId) {
        return RecentListDao.getDao().getRecentList(userId);
    }

    public static List<AppEntity> getStageAppsByParStageCode(String userid, String parstagecode){
        return null;
    }
    /**
     * Reads only the stored view and tries no preinstalled fallback; returns null for empty
     * arguments.
     */
    public static StageViewEntity getStageViewEntity(String userId, String secondStageCode) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(secondStageCode)) {
            return null;
        }
        return StageViewDao.getDao().getStageView(userId, secondStageCode);
    }

    /**
     * When no stored views exist for the parent stage, returns the preinstalled views from
     * AllAppInfoDao; unlike getPreSubStageEntity, this path does not check for the adapter.
     */
    public static List<StageViewEntity> getStageViewsByParStageCode(String userid, String parstagecode) {
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(parstagecode)) {
            return null;
        }
        List<StageViewEntity> stageViewEntities = StageViewDao.getDao().getStagesByParentStageCode(userid, parstagecode);
        if (stageViewEntities == null || stageViewEntities.isEmpty()) {
            AllAppInfoDao allAppInfoDao = new AllAppInfoDao();
            stageViewEntities = allAppInfoDao.getStageViewEntitys(userid, parstagecode);
        }
        return stageViewEntities;

    }

    public static boolean isAppInThisStage(String userid, String parstagecode, String appid) {
        return false;
    }

    /**
     * True only when the stored view exists, its report flag is set, and at least reportInterval
     * seconds have passed since lastReportTime in milliseconds. Example: last 1,000,000 ms,
     * interval 60 and now 1,060,000 ms give 60,000 >= 60,000, so true; at 1,059,999 ms it is
     * false.
     */
    public static boolean needReportStage(String userId, String secondStageCode) {
        StageViewEntity stageViewEntity = getStageViewEntity(userId, secondStageCode);
        if (stageViewEntity != null) {
            if (stageViewEntity.isNeedReport()) {
                long now = System.currentTimeMillis();
                // The long literal makes the multiplication use long arithmetic, so that it
                // matches currentTimeMillis.
                if (now - stageViewEntity.getLastReportTime() >= stageViewEntity.getReportInterval() * 1000L) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips the save for an empty user or parent stage and for a null or empty list. serviceCode
     * is passed as the DAO's stageCode argument.
     */
    public static void saveAppStageInfo(String userId, String parentStage, String serviceCode,
                                        List<AppStageInfo> appStageInfos) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(parentStage)) {
            return;
        }
        if (appStageInfos == null || appStageInfos.size() == 0) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "saveAppStageInfo");
        StageInfoDao.getDao().saveAppStageInfo(userId, parentStage, serviceCode, appStageInfos);
    }

    /**
     * A null entity is ignored.
     */
    public static void saveOrUpdateAppEntity(AppEntity appEntity) {
        if (appEntity != null) {
        	AppDao.getDao().saveOrUpdateAppEntity(appEntity);
        }
    }

    /**
     * A null or empty list never reaches the DAO.
     */
    public static void saveOrUpdateAppEntitys(List<AppEntity> appEntities) {
        if (appEntities == null || appEntities.size() == 0) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "saveOrUpdateAppEntitys");
        AppDao.getDao().saveOrUpdateAppEntitys(appEntities);
    }

    public static void saveOrUpdatePreStageInfo(String userId, StageInfoEntity stageInfoEntity, List<AppStageInfo> appStageInfos) {
    }

    public static void saveOrUpdateSecStage(String userId, String parentStage, String secondStage, int needReport, List<String> apps) {
    }

    /**
     * The order value reaches StageViewDao.saveAppOrder as its needReport argument, and it is
     * skipped for empty ids.
     */
    public static void saveOrderInSecStage(String userId, String secStageCode, List<String> apps, int order) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(secStageCode)) {
            StageViewDao.getDao().saveAppOrder(userId, secStageCode, apps, order);
        }
    }

    /**
     * A null or empty list never reaches the DAO.
     */
    public static void savePreAppEntitys(List<AppEntity> appEntities) {
        if (appEntities == null || appEntities.size() == 0) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "savePreAppEntitys");
        AppDao.getDao().savePreAppEntitys(appEntities);
    }

    /**
     * Used by copyPreinstallStages; a null entity is ignored.
     */
    public static void savePreStageInfo(StageInfoEntity stageInfoEntity) {
        if (stageInfoEntity != null) {
            StageInfoDao.getDao().savePreStageInfoEntity(stageInfoEntity);
        }
    }

    /**
     * Used by copyPreinstallStages for each preinstalled view; a null view is ignored.
     */
    private static void savePreStageview(StageViewEntity stageViewEntity) {
        if (stageViewEntity != null) {
            StageViewDao.getDao().savePreStageViewEntity(stageViewEntity);
        }
    }

    /**
     * Does no argument check here; RecentListDao itself skips a null list.
     */
    public static void saveRecentList(String userId, List<String> recentList) {
        RecentListDao.getDao().saveRecentList(userId, recentList);
    }

    /**
     * Does nothing when either argument is empty.
     */
    public static void saveReportTypeInSecStage(String userId, String secStageCode, int reportType) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(secStageCode)) {
            StageViewDao.getDao().saveReportType(userId, secStageCode, reportType);
        }
    }

    /**
     * A null entity is ignored.
     */
    public static void saveStageViews(final StageViewEntity entity) {
        if (entity != null) {
        	StageViewDao.getDao().saveStageViewEntity(entity);
        }
    }

    /**
     * True whenever the stored view has its report flag set, without the time check that
     * needReportStage adds.
     */
    public static boolean stageHasChanged(String userId, String secStageCode) {
        StageViewEntity stageViewEntity = getStageViewEntity(userId, secStageCode);
        if (stageViewEntity != null) {
            if (stageViewEntity.isNeedReport()) {
                return true;
            }
        }
        return false;

    }

    public static void updateAppStageInfo(String userId, String parentStage, AppStageInfo appStageInfo) {

    }

    /**
     * Unlike saveStageViews, passes the entity on without a null check.
     */
    public static void updateStageViewEntity(StageViewEntity tStageViewEntity) {
    	StageViewDao.getDao().saveStageViewEntity(tStageViewEntity);
    }

}
