/*
 * Merges a list of AppStageInfo records into the stage info row for one user and stage code,
 * stored as a JSON array in appStageShow. With no row, it creates one holding the user id, stage
 * code, stage name and the given list as is. With a row, it parses the stored JSON and keys the
 * stored and incoming records by appId. An incoming record replaces a stored one but inherits the
 * stored preIconUrl, and it is added only if it is not gray. The merged map is written back, and
 * the call returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MergeStageInfoExecutor implements DaoExcutor{

    final StageInfoDao stageInfoDao;
    final String userId;
    final String stageCode;
    final List appStageInfos;
    final String stageName;
    MergeStageInfoExecutor(StageInfoDao stageInfoDao,String userId, String stageCode, List appStageInfos,
                           String stageName) {
        this.stageInfoDao=stageInfoDao;
        this.userId = userId;
        this.stageCode = stageCode;
        this.appStageInfos = appStageInfos;
        this.stageName = stageName;
    }

    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageInfoEntityDao=appDbHelper.getStageInfoEntityDao();
        QueryBuilder<StageInfoEntity, Integer> queryBuilder = stageInfoEntityDao.queryBuilder();
        queryBuilder.where().eq("userId", userId).and().eq("stageCode", stageCode);
        StageInfoEntity entity = queryBuilder.queryForFirst();
        if (null != entity) {
            List<AppStageInfo> existAppStageInfos = new ArrayList<>();
            String appStageShow = entity.getAppStageShow();
            try {
                // Unparseable JSON is swallowed and leaves the empty list; a null parse result is
                // turned into an empty list just below.
                existAppStageInfos = JSON.parseArray(appStageShow, AppStageInfo.class);
            } catch (Exception ignored) {}
            if (existAppStageInfos == null) {
                existAppStageInfos = new ArrayList<>();
            }

            Map<String, AppStageInfo> appIdStageInfos = new HashMap<>();
            for (AppStageInfo appStageInfo : existAppStageInfos) {
                // Stored records that are null or have an empty appId never enter the map, so they
                // are dropped from the rewritten list.
                if ((appStageInfo == null)
                        || (TextUtils.isEmpty(appStageInfo.appId))) {
                    continue;
                }
                appIdStageInfos.put(appStageInfo.appId, appStageInfo);
            }
            for (AppStageInfo appStageInfo : (List<AppStageInfo>)appStageInfos) {
                if ((appStageInfo == null)
                        || (TextUtils.isEmpty(appStageInfo.appId))) {
                    continue;
                }
                if (appIdStageInfos.containsKey(appStageInfo.appId)) {
                    // Example: stored {appId a, preIconUrl p} and incoming {appId a, preIconUrl q}
                    // save the incoming record with preIconUrl p.
                    appStageInfo.preIconUrl = appIdStageInfos.get(appStageInfo.appId).preIconUrl;
                    appIdStageInfos.put(appStageInfo.appId, appStageInfo);
                } else {
                    // A gray record is kept only when its appId was already stored; a gray record
                    // for an unknown appId is discarded.
                    if (!appStageInfo.isGray) {
                        appIdStageInfos.put(appStageInfo.appId, appStageInfo);
                    }
                }
            }
            List mergedAppStageInfos = new ArrayList();
            // The output order follows HashMap iteration over appIds, not the stored or incoming
            // order.
            for (String appId : appIdStageInfos.keySet()) {
                mergedAppStageInfos.add(appIdStageInfos.get(appId));
            }
            entity.setAppStageShow(JSONArray.toJSONString(mergedAppStageInfos));
            stageInfoEntityDao.update(entity);
        } else {
            StageInfoEntity stageInfoEntity = new StageInfoEntity();
            stageInfoEntity.setUserId(userId);
            stageInfoEntity.setStageCode(stageCode);
            stageInfoEntity.setStageName(stageName);
            // This path serializes the incoming list unfiltered, so null, appId-less and gray
            // records are all kept.
            stageInfoEntity.setAppStageShow(JSONArray.toJSONString(appStageInfos));
            stageInfoEntityDao.create(stageInfoEntity);
        }
        return null;
    }
}
