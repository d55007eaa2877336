/*
 * Gives static, per-user read and write access to the open-platform layout: recently used app
 * lists, stage views (an ordered JSON array of app ids under a parent stage) and stage infos (a
 * parent stage's list of AppStageInfo). Writes go straight to the RecentListDao, StageViewDao,
 * StageInfoDao and AppDao singletons, mostly after guarding against empty keys or empty input. The
 * list-building reads join a stage view's ordered ids against its parent stage's app infos,
 * keeping the view's order. When the user has no stored rows, they fall back to preinstalled data
 * from AllAppInfoDao or AllAppInfoDaoImpl. copyPreinstallStages seeds the user's stored views,
 * stage infos and app entities from that preinstalled data.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.modle.ParentStageShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenplatformDaoHelper {
    private static final String TAG = "OpenplatformDaoHelper";

    public OpenplatformDaoHelper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Hands back whatever RecentListDao returns, which is an empty list (not null) when the user
     * has no stored row or the stored text does not parse.
     */
    public static List<String> getRecentList(String userId) {
        return RecentListDao.getDao().getRecentList(userId);
    }

    public static void saveRecentList(String userId,List<String> recentList){
        RecentListDao.getDao().saveRecentList(userId, recentList);
    }

    public static void saveOrUpdateSecStage(String userId, String parentStageCode, String secondStageCode, int secondStagePos, List<String> appList){
    }

    public static void saveOrUpdatePreStageInfo(String userId, StageInfoEntity stageInfo, List<StageViewEntity> stageViews) {
    }


    /**
     * Does nothing when either key is empty, but the id list is forwarded unchecked, so its
     * handling of null or empty belongs to StageViewDao.
     */
    public static void saveOrderInSecStage(String userId, String secStageCode, List<String> appIdList) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(secStageCode)){
            return;
        }
        StageViewDao.getDao().saveAppOrder(userId, secStageCode, appIdList);
    }

    /**
     * Returns null only for an empty key; otherwise returns StageInfoDao's result, which is empty
     * rather than null when nothing is stored. Unlike the map variant below, it has no
     * preinstalled fallback.
     */
    public static List<AppStageInfo> getAppShowsByParentStage(String userId, String parentStage) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(parentStage)){
            return null;
        }
        return StageInfoDao.getDao().getAppStageInfo(userId, parentStage);
    }

    /**
     * The result is never null, and an empty map stands for missing keys or no data. Entries with
     * a null info or an empty appId are dropped, and a repeated appId keeps the later entry.
     */
    public static Map<String, AppStageInfo> getAppShowsByPrarentStage(String userId, String parentStageCode) {
        Map<String, AppStageInfo> appInfoMap = new HashMap<String, AppStageInfo>();
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(parentStageCode)){
            return appInfoMap;
        }
        List<AppStageInfo> appShowList = StageInfoDao.getDao().getAppStageInfo(userId, parentStageCode);
        // An empty stored list counts as absent, so the preinstalled app infos for the parent
        // stage are used instead.
        if(appShowList == null || appShowList.isEmpty()){
            appShowList = AllAppInfoDaoImpl.getAppShowByParentStage(parentStageCode);
        }
        if(appShowList != null){
            for(AppStageInfo appInfo : appShowList){
                if(appInfo == null || TextUtils.isEmpty(appInfo.appId)){
                    continue;
                }
                appInfoMap.put(appInfo.appId, appInfo);

            }
        }
        return appInfoMap;
    }

    /**
     * Resolves the stage view, parses its ordered app ids, and keeps only the ids that have an
     * info under the view's parent stage, in the view's order. For example, with order [a, b, c],
     * where a has display true, c has display false and b is unknown, display=true yields [a] and
     * display=false yields [a, c].
     */
    public static List<AppStageInfo> getAppsForStage(String userId, String secStageCode, boolean display){
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(secStageCode)){
            return null;
        }
        StageViewEntity stageView = StageViewDao.getDao().getStageView(userId, secStageCode);
        // Only "homeStage" is rebuilt from the preinstalled views when nothing is stored; any
        // other missing view ends the call with null.
        if(stageView == null ){
            //如果是市场中的子阶段，手动生成
            if(TextUtils.equals(secStageCode, "homeStage") ){
                stageView = getFirstScreenEntity(userId, secStageCode);
                if(stageView == null ){
                    return null;
                }
            }else {

                return null;
            }
        }
        // If parsing throws, this empty list survives and the check below turns it into a null
        // result, the same as an empty or null parse.
        List<String> orderList = new ArrayList<String>();
        try {
            orderList = JSON.parseArray(stageView.getAppList(), String.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,"getAppsForStage :parseArray error, secStageCode" + secStageCode);
        }
        if(orderList == null || orderList.isEmpty()){
            return null;
        }
        // App infos are looked up by the view's parent stage code, not by secStageCode, since the
        // ordered ids refer to apps of the parent stage.
        List<AppStageInfo> appShowList = StageInfoDao.getDao().getAppStageInfo(userId, stageView.getParentStageCode());
        if(appShowList == null || appShowList.isEmpty()){
            appShowList = AllAppInfoDaoImpl.getAppShowByParentStage(stageView.getParentStageCode());
        }
        Map<String, AppStageInfo> appMap = new HashMap<String, AppStageInfo>();
        if(appShowList != null){
            for(AppStageInfo stageInfo : appShowList){
                if(stageInfo == null || TextUtils.isEmpty(stageInfo.appId)){
                    continue;
                }
                appMap.put(stageInfo.appId, stageInfo);

            }
        }
        List<AppStageInfo> reList = new ArrayList<AppStageInfo>();
        for(String appId : orderList){
            if(appMap.containsKey(appId)){
                AppStageInfo stageInfoEntity = appMap.get(appId);
                //应用是否能在当前阶段展示(如果全部应用列表进来则所有应用都展示，九宫格为由服务器下发控制)
                if(display){
                    if(stageInfoEntity.display){
                        reList.add(stageInfoEntity);
                    }
                }else{
                    reList.add(stageInfoEntity);
                }
            }
        }
        return reList;
    }

    /**
     * Returns the user's stored views for the parent stage, or the preinstalled ones if none are
     * stored; the result can still be null or empty if neither source has any.
     */
    public static List<StageViewEntity> getStageViewsByParStageCode(String userId, String parentStageCode) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(parentStageCode)){
            return null;
        }
        List<StageViewEntity> resutlList = StageViewDao.getDao().getStagesByParentStageCode(userId, parentStageCode);
        if(resutlList == null || resutlList.isEmpty()){
            // fall back to the preinstalled stage views
            resutlList = new AllAppInfoDao().getStageViewEntitys(userId, parentStageCode);
        }
        return resutlList;
    }

    public static boolean isAppInThisStage(String userId, String secStageCode, String appId){
        return false;
    }

    /**
     * A null entity is ignored here because StageInfoDao dereferences it for logging.
     */
    public static void saveStageInfo(StageInfoEntity stageInfoEntity) {
        if(stageInfoEntity == null){
            return;
        }
        StageInfoDao.getDao().saveStageInfoEntity(stageInfoEntity);
    }


    /**
     * Nothing is written when either key is empty or the list is null or empty; userDefGroup may
     * be null or empty and is passed through as it is.
     */
    public static void saveAppStageInfo(String userId, String parentStageCode, String userDefGroup,
                                        List<AppStageInfo> appStageInfoList) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(parentStageCode)
                || appStageInfoList == null
                || appStageInfoList.size() == 0){
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "saveAppStageInfo");
        StageInfoDao.getDao().saveAppStageInfo(userId, parentStageCode, userDefGroup, appStageInfoList);
    }



    public static List<Stage> getStageAppsByParStageCode(String userId, String stageCode){
        return null;

    }

    public static void updateAppStageInfo(String userId, String parentStageCode, AppStageInfo appStageInfo) {
    }

    /**
     * True only when the view is flagged for reporting and at least reportInterval seconds have
     * passed since lastReportTime (in ms). With an interval of 3600 and a last report exactly an
     * hour ago, 3,600,000 >= 3,600,000 gives true. The 1000L makes the product long, so large
     * intervals do not overflow int.
     */
    public static boolean needReportStage(String userId, String secStageCode) {
        StageViewEntity stageViewEntity = getStageViewEntity(userId, secStageCode);
        if(stageViewEntity != null){
            if(stageViewEntity.isNeedReport()){
                if(System.currentTimeMillis() - stageViewEntity.getLastReportTime() >= stageViewEntity.getReportInterval() * 1000L){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same needReport flag as needReportStage but ignores the report interval, so a
     * flagged view counts as changed at once.
     */
    public static boolean stageHasChanged(String userId, String secStageCode) {
        StageViewEntity stageViewEntity = getStageViewEntity(userId, secStageCode);
        if(stageViewEntity != null){
            if(stageViewEntity.isNeedReport()){
                return true;
            }
        }
        return false;
    }

    public static void updateStageViewEntity(StageViewEntity stageViewEntity) {
        StageViewDao.getDao().saveStageViewEntity(stageViewEntity);
    }

    public static void saveStageViews(StageViewEntity stageView) {
        if(stageView == null){
            return;
        }
        StageViewDao.getDao().saveStageViewEntity(stageView);
    }

    public static StageViewEntity getStageViewEntity(String userId, String secStageCode) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(secStageCode)){
            return null;
        }
        return StageViewDao.getDao().getStageView(userId, secStageCode);
    }

    public static void saveOrUpdateAppEntity(AppEntity appEntity) {
        if(appEntity == null){
            return;
        }
        AppDao.getDao().saveOrUpdateAppEntity(appEntity);
    }

    public static void saveOrUpdateAppEntitys(List<AppEntity> appEntities){
        if(appEntities == null || appEntities.size() == 0){
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "saveOrUpdateAppEntitys");
        AppDao.getDao().saveOrUpdateAppEntitys(appEntities);
    }

    /**
     * Writes through savePreStageViewEntity, which is a separate DAO path from
     * saveStageViewEntity, used only while copying preinstalled views.
     */
    private static void savePreStageview(StageViewEntity stageViewEntity) {
        if(stageViewEntity == null){
            return;
        }
        StageViewDao.getDao().savePreStageViewEntity(stageViewEntity);
    }

    public static void savePreAppEntitys(List<AppEntity> appEntities){
        if(appEntities == null || appEntities.size() == 0){
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "savePreAppEntitys");
        AppDao.getDao().savePreAppEntitys(appEntities);
    }

    /**
     * For each fixed stage code, copies every preinstalled view and then that code's stage info
     * into the user's store. A code with no preinstalled views is skipped entirely, including its
     * stage info. All preinstalled app entities are saved once after the loop, whatever the
     * per-stage results.
     */
    public static void copyPreinstallStages(String userId){
        AllAppInfoDao activityInfoDao = new AllAppInfoDao();
        String[] preStages = null;
        preStages = new String[]{
              "fastStage1",
              "marketStage",
              "socialContact",
              "WealthHome",
              "contactStage",
              "groupStage",
              "contactGroup",
              "userConfig",
              "PublicPlatform",
              "publicStage",
              "chatRoomGroup",
              "security_center_main",
              "security_application",
              "PersonalCenter"
        };
        for(int i = 0; i < preStages.length; i++){
            String secStageCode = preStages[i];
            List<StageViewEntity> stageViews = activityInfoDao.getStageViewEntitys(userId, secStageCode);
            if(stageViews == null ||
                    stageViews.isEmpty()){

                continue;
            }
            for(StageViewEntity stageView : stageViews){
                savePreStageview(stageView);
            }
            //保存阶段信息
            StageInfoEntity  stageInfo = activityInfoDao.getStageInfoDao(userId, secStageCode);
            if(stageInfo != null){
                saveStageInfo(stageInfo);
            }
        }
        List<AppEntity> preAppEntities = activityInfoDao.getAppEntities();
        savePreAppEntitys(preAppEntities);

    }

    public static List<String> getAppListBySecStage(String userId, String secStage){
        return StageViewDao.getDao().getAppListBySecStage(userId, secStage);
    }

    /**
     * Works like getAppsForStage with four differences: "contactListA" is also rebuilt from
     * preinstalled data, a view flagged hidden yields null, ids with no matching info are kept as
     * placeholders, and the list is wrapped with the parent stage code. With order [a, x], where
     * only a is known, the result is [info a, placeholder x].
     */
    public static ParentStageShow getAppsShowsByParentStage(String userId, String secStageCode, boolean needDisplay) {
        if(TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(secStageCode)){
            return null;
        }
        StageViewEntity stageView = StageViewDao.getDao().getStageView(userId, secStageCode);
        if(stageView == null ){
            //如果是市场或者官方账号中的子阶段，手动生成
            if(TextUtils.equals(secStageCode, "homeStage") ||
                    TextUtils.equals(secStageCode, "contactListA") ){
                stageView = getFirstScreenEntity(userId, secStageCode);
                if(stageView == null ){
                    return null;
                }
            }else {

                return null;
            }
        }
        // A hidden stage gives null, the same result as a missing one, so callers cannot tell the
        // two apart.
        if(stageView.isNeedHide()){
            return null;
        }
        List<String> orderList = new ArrayList<String>();
        try {
            orderList = JSON.parseArray(stageView.getAppList(), String.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,"getAppsForStage :parseArray error, secStageCode" + secStageCode);
        }
        if(orderList == null || orderList.isEmpty()){
            return null;
        }
        List<AppStageInfo> appShowList = StageInfoDao.getDao().getAppStageInfo(userId, stageView.getParentStageCode());
        if(appShowList == null || appShowList.isEmpty()){
            appShowList = AllAppInfoDaoImpl.getAppShowByParentStage(stageView.getParentStageCode());;
        }
        Map<String, AppStageInfo> appMap = new HashMap<String, AppStageInfo>();
        if(appShowList != null){
            for(AppStageInfo stageInfo : appShowList){
                if(stageInfo == null || TextUtils.isEmpty(stageInfo.appId)){
                    continue;
                }
                appMap.put(stageInfo.appId, stageInfo);

            }
        }
        List<AppStageInfo> reList = new ArrayList<AppStageInfo>();
        for(String appId : orderList){
            if(appMap.containsKey(appId)){
                AppStageInfo stageInfoEntity = appMap.get(appId);
                //是否需要判断应用是否能在当前阶段展示，只有九宫格为由服务器下发控制
                if(needDisplay){
                    if(stageInfoEntity.display){
                        reList.add(stageInfoEntity);
                    }
                }else{
                    reList.add(stageInfoEntity);
                }
            } else {
                // An unknown id still gets an entry that carries only its appId, so callers keep
                // every position of the stored order.
                AppStageInfo appStageInfo = new AppStageInfo();
                appStageInfo.appId = appId;
                reList.add(appStageInfo);
            }
        }
        ParentStageShow model = new ParentStageShow();
        model.parentStage = stageView.getParentStageCode();
        model.appStageInfos = reList;
        return model;
    }

    /**
     * Maps "homeStage" to the preinstalled "marketStage" views and "contactListA" to
     * "socialContact", then returns the first view whose second stage code equals secStageCode.
     * Any other code leaves the list empty and returns null.
     */
    private static StageViewEntity getFirstScreenEntity(String userId, String secStageCode) {
        LoggerFactory.getTraceLogger().info(TAG, "getFirstScreenEntity secStageCode" + secStageCode);
        AllAppInfoDao activityInfoDao = new AllAppInfoDao();
        List<StageViewEntity> preleteStages = new ArrayList<StageViewEntity>();
        if(TextUtils.equals(secStageCode, "homeStage")){
           preleteStages = activityInfoDao.getStageViewEntitys(userId, "marketStage");

        }else if(TextUtils.equals(secStageCode, "contactListA")){
            preleteStages = activityInfoDao.getStageViewEntitys(userId, "socialContact");
        }
        if(preleteStages != null && preleteStages.size() > 0){
            for(StageViewEntity stageViewEntity : preleteStages){
                if(TextUtils.equals(stageViewEntity.getSecondStageCode(), secStageCode)){
                    return stageViewEntity;
                }
            }
        }
        return null;
    }
}
