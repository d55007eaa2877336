package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps second-stage views: the parent stage code, the app list as a JSON array string, report
 * settings and the time-limit app.
 */
public class StageViewDao extends DaoTemplate {
    private static final String TAG        = "StageViewDao";

    private static StageViewDao instance   = new StageViewDao();

    private StageViewDao() {
    }

    public static StageViewDao getDao() {
        if (instance == null) {
            instance = new StageViewDao();
        }
        return instance;
    }

    /**
     * clears the time limit app if needClear is 0, or if it is not the last
     * application of the stage's app list
     * 
     * @param stageViewEntity
     * @param needClear
     */
    final StageViewEntity handleTimeLimitApp(StageViewEntity stageViewEntity, int needClear) {
        if (needClear == 0) {
        	stageViewEntity.setTimeLimitApp("");//if needClear is 0, the time limit app is always cleared
        }
        if (!TextUtils.isEmpty(stageViewEntity.getTimeLimitApp())) {
            String applist = stageViewEntity.getAppList();
            if (!TextUtils.isEmpty(applist)) {
                List<String> appIds = new ArrayList<String>();
                try {
                    appIds = JSON.parseArray(applist, String.class);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(TAG,
                                                                            "handleTimeLimitApp error: "
                                                                                    + e.getMessage());
                }
                // A parse failure leaves appIds empty, so the time-limit app is cleared in that
                // case too.
                if (appIds == null || appIds.isEmpty()
                        || !TextUtils.equals(appIds.get(appIds.size() - 1), stageViewEntity.getTimeLimitApp())) {
                	stageViewEntity.setTimeLimitApp("");//clear it if the last application is not the time limit app
                }
            }
        }
        return stageViewEntity;
    }

    public void clearTimeLimitApp(String userId, String secondStage) {
        excute(new ClearTimeLimitAppExecutor(this, userId, secondStage));
    }

    /**
     * Returns an empty list when there is no row, the row has no parent stage code, or the app
     * list does not parse.
     */
    public List<String> getAppListBySecStage(String userId, String secondStage) {
        List<String> appIds = new ArrayList<String>();
        StageViewEntity stageView = getStageView(userId, secondStage);
        if (stageView != null && !TextUtils.isEmpty(stageView.getParentStageCode())) {
            try {
                String appListstr = stageView.getAppList();
                appIds = JSON.parseArray(appListstr, String.class);
                if (appIds == null) {
                    appIds = new ArrayList<String>();
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG,
                                                                        "getAppsForStage :parseArray error, secStageCode"
                                                                                + secondStage);
            }
        }
        return appIds;
    }

    /**
     * get the stage view according to second_stage_code
     *
     * @param userId
     * @param secondStage
     */
    public StageViewEntity getStageView(String userId, String secondStage) {
        return (StageViewEntity) excute(new QueryStageViewExecutor(this, userId,
                                                                                    secondStage));
    }

    /**
     * get the list of stage views according to the parent_stage_code
     * 
     * @param userId
     * @param parentCode
     */
    public List<StageViewEntity> getStagesByParentStageCode(String userId, String parentCode) {
        return (List<StageViewEntity>) excute(new QueryStageViewsByParentExecutor(this, userId,
                                                                                                            parentCode));
    }

    /**
     * save the application order of a second stage
     * 
     * @param userId
     * @param secondCode
     * @param applist
     * @param needReport
     */
    public void saveAppOrder(String userId, String secondCode, List<String> applist, int needReport) {
        // The needReport value is stored together with the new app order.
        excute(new MarkStageViewReportWithAppsExecutor(this, userId, secondCode, applist,
                needReport));
    }

    /**
     * save a preinstalled stage view entity
     * 
     * @param stageViewEntity
     */
    public void savePreStageViewEntity(StageViewEntity stageViewEntity) {
        excute(new SavePreStageViewExecutor(this, stageViewEntity));
    }

    /**
     * save the report type of a second stage
     * 
     * @param userId
     * @param secondCode
     * @param needReport
     */
    public void saveReportType(String userId, String secondCode, int needReport) {
        excute(new MarkStageViewReportExecutor(this, userId, secondCode, needReport));
    }

    /**
     * save one row
     * 
     * @param stageViewEntity
     */
    public void saveStageViewEntity(StageViewEntity stageViewEntity) {
        // stageViewEntity must be non-null, because it is dereferenced for logging.
        LoggerFactory.getTraceLogger().debug(TAG,
                                                                "userId :" + stageViewEntity.getUserId()
                                                                        + "secStageCode="
                                                                        + stageViewEntity.getSecondStageCode());
        excute(new UpdateStageViewExecutor(this, stageViewEntity));
    }

}
