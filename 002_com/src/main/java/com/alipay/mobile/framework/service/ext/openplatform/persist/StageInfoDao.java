/*
 * Stores per-user stage info rows whose appStageShow text is a JSON array of AppStageInfo objects,
 * through the one instance returned by getDao. Reads parse that array and return an empty list
 * when the query returns null, the text is empty, or parsing fails. Writes go through excute with
 * separate executors: a merge of a parent stage's infos, a preinstalled save, and a regular
 * update.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class StageInfoDao extends DaoTemplate {
    private static final String TAG       = "StageInfoDao";

    private static StageInfoDao instance  = new StageInfoDao();

    private StageInfoDao() {
    }

    public static StageInfoDao getDao() {
        if (instance == null) {
            instance = new StageInfoDao();
        }
        return instance;
    }

    /**
     * get the stage_info according to parent_stage_code
     * 
     * @param userId
     * @param stageCode
     */
    public List<AppStageInfo> getAppStageInfo(String userId, String stageCode) {
        // Starting with an empty list means a missing row gives an empty result, which
        // OpenplatformDaoHelper treats as the cue to use preinstalled infos.
        List<AppStageInfo> stageInfos = new ArrayList<AppStageInfo>();

        StageInfoEntity stageInfoEntity = (StageInfoEntity) excute(new QueryStageInfoByUserAndCode(this, userId, stageCode));
        if (stageInfoEntity != null && !TextUtils.isEmpty(stageInfoEntity.getAppStageShow())) {
            String appStageShowStr = stageInfoEntity.getAppStageShow();
            try {
                stageInfos = JSON.parseArray(appStageShowStr, AppStageInfo.class);
            } catch (Exception e) {
                // A malformed JSON array is treated like having no stored infos.
                stageInfos = new ArrayList<AppStageInfo>();
            }
        }

        return stageInfos;
    }

    /**
     * save all the app_ids in this stage
     *
     * @param userId
     * @param parentStageCode
     * @param stageCode
     * @param appStageInfoList
     */
    public void saveAppStageInfo(final String userId, final String parentStageCode,
                                 final String stageCode,
                                 final List<AppStageInfo> appStageInfoList) {
        // appStageInfoList must be non-null because its size is read for logging;
        // OpenplatformDaoHelper.saveAppStageInfo filters out null and empty lists first.
        LoggerFactory.getTraceLogger().debug(TAG,
                                                      "userId :" + userId + "appStageInfos.size="
                                                              + appStageInfoList.size());
        // The executor takes the list before stageCode, the reverse of this method's parameter
        // order.
        excute(new MergeStageInfoExecutor(this, userId, parentStageCode, appStageInfoList, stageCode));
    }

    /**
     * save the entity
     * 
     * @param stageInfoEntity
     */
    public void savePreStageInfoEntity(final StageInfoEntity stageInfoEntity) {
        excute(new SavePreStageInfoExecutor(this, stageInfoEntity));
    }

    /**
     * save a stage_info row
     * 
     * @param stageInfoEntity
     */
    public void saveStageInfoEntity(final StageInfoEntity stageInfoEntity) {
        // stageInfoEntity must be non-null because its fields are read for logging before the
        // update.
        LoggerFactory.getTraceLogger().debug(TAG,
                                                      "userId :" + stageInfoEntity.getUserId()
                                                              + " ,stagecode="
                                                              + stageInfoEntity.getStageCode());
        excute(new UpdateStageInfoExecutor(this, stageInfoEntity));

    }
}
