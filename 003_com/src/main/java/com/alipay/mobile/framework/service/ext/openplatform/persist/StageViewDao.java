/*
 * Provides one shared data-access object for stage view records, keyed by user id and second-stage
 * code. Most operations wrap their arguments in a task object and pass it to the inherited excute
 * method, which returns the read result or performs the write. App ids for a stage are stored as a
 * JSON string on the entity and parsed here into a list. Moving an app reads both stage lists,
 * edits them in memory, and saves each one through saveAppOrder.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

public class StageViewDao extends DaoTemplate {
    private static final String TAG     = "StageViewDao";
    /**
     * Created eagerly, so getDao's null check only builds a new instance if this field has been
     * cleared.
     */
    private static StageViewDao instance = new StageViewDao();

    public static StageViewDao getDao() {
        if (instance == null) {
            instance = new StageViewDao();
        }
        return instance;
    }

    private StageViewDao() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public StageViewEntity getStageView(String userId, String secondStageCode) {
        return (StageViewEntity) excute(new StageViewQuery(this, userId, secondStageCode));
    }

    public List<StageViewEntity> getStagesByParentStageCode(String userId, String parentStageCode) {
        return (List<StageViewEntity>) excute(new QueryStageViewsTask(this, userId, parentStageCode));
    }

    public void saveStageViewEntity(StageViewEntity stageViewEntity) {
        LoggerFactory.getTraceLogger().debug(TAG, "userId :" + stageViewEntity.getUserId() + "secStageCode=" + stageViewEntity.getSecondStageCode());
        excute(new StageViewMergeSaveTask(this, stageViewEntity));
    }

    public void savePreStageViewEntity(StageViewEntity ravtarView) {
        LoggerFactory.getTraceLogger().debug(TAG, "userId :" + ravtarView.getUserId() + "secStageCode=" + ravtarView.getSecondStageCode());
        excute(new StageViewRefreshTimeTask(this, ravtarView));
    }

    public void saveAppsForSecStageCode(String userId, String parentStageCode, String secondStageCode, String secondStageName, int level,            List<String> appIdList) {
        excute(new StageViewSaver(this, userId, parentStageCode, appIdList, secondStageName, secondStageCode));
    }

    public List<String> getAppListBySecStage(String userId, String secondStageCode) {
        List<String> appIdList = new ArrayList<String>();
        StageViewEntity stageModel = getStageView(userId, secondStageCode);
        // Returns an empty, modifiable list when no record exists or the record has no parent
        // stage code, even if it holds an app list, so callers can add to the result directly.
        if (stageModel == null || TextUtils.isEmpty(stageModel.getParentStageCode())) {
            return appIdList;
        }

        try {
            appIdList = JSON.parseArray(stageModel.getAppList(), String.class);
            // A null parse result becomes an empty list, so this method never returns null.
            if (appIdList == null) {
                appIdList = new ArrayList<String>();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "getAppsForStage :parseArray error, secStageCode" + secondStageCode);
            return appIdList;
        }
        return appIdList;
    }
    /**
     * 手机端按照二级阶段更新APP顺序
     * */
    public void saveAppOrder(String userId, String secondStageCode,
            List<String> appIdList) {
        excute(new StageViewNeedReportTask(this, userId, secondStageCode, appIdList));
    }
    /**
     * 从一个二级阶段移动到另一个二级阶段 fromSecondStageCode-》toSecondStageCode
     * */
    public void moveAppByStage(String userId, String fromSecondStageCode,
            String toSecondStageCode, String appId, boolean moveToHead) {
        // Without a user id or app id, nothing is read or saved.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(appId)) {
            return;
        }
        //从一个二级阶段中删除应用
        List<String> fromStageAppIdList = getAppListBySecStage(userId, fromSecondStageCode);
        if (fromStageAppIdList!=null) {
            for (String appIdItem : fromStageAppIdList) {
                if (!TextUtils.isEmpty(appIdItem)&&TextUtils.equals(appId, appIdItem)) {
                    // Only the first matching entry is removed, and the loop breaks straight
                    // after, so the list is not iterated again after being changed. The source
                    // stage is saved only if the app was found.
                    fromStageAppIdList.remove(appId);
                    saveAppOrder(userId, fromSecondStageCode, fromStageAppIdList);
                    break;
                }
            }
        }
        //把应用添加到到另一个二级阶段中.
        List<String> toStageAppIdList = getAppListBySecStage(userId, toSecondStageCode);
        if (toStageAppIdList!=null) {
            // For a target list [a, b], moveToHead true gives [appId, a, b] and false gives [a, b,
            // appId]. A missing target stage reads as an empty list, so the app becomes its only
            // entry.
            int position = moveToHead? 0: toStageAppIdList.size();
            toStageAppIdList.add(position, appId);
            saveAppOrder(userId, toSecondStageCode, toStageAppIdList);
        }
    }
}
