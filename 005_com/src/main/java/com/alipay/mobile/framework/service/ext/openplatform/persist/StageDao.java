/*
 * Reads and writes per-user stage records, each of which keeps its ordered apps as a JSON array of
 * AppRank. Every read or write builds a query or action object and passes it to the inherited
 * excute method, then casts the result. Most readers go through getAppsForStage, which turns the
 * stored JSON into a new list that callers filter by display flag, search for an app id, or
 * reorder. The writers moveAppByStage and saveOrderInStage read a stage's list, change it in
 * memory and save the whole list back through saveOrUpdateStage.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppRank;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageEntity;
import com.alipay.mobileappconfig.core.model.stage.UserStageRank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StageDao extends DaoTemplate {
    private static final String TAG = "StageDao";
    /**
     * Created when the class loads, so getDao normally hands back this one instance; the private
     * constructor stops other code from making more.
     */
    private static StageDao instance = new StageDao();

    private StageDao() {
    }

    public static StageDao getDao() {
        if (instance == null) {
            instance = new StageDao();
        }
        return instance;
    }

    /**
     * True only when stages exist and every one of them carries a non-empty app rank.
     */
    public boolean hasOldUserStage() {
        // The cast is unchecked. The query takes no user id or stage code, so the check covers
        // every stage record it returns.
        List<StageEntity> entities = (List) excute(new AllStagesQuery(this));
        if (entities != null && entities.size() > 0) {
            for (StageEntity entity : entities) {
                if (TextUtils.isEmpty(entity.getAppRank())) {
                    return false;
                }
            }
            return true;
        }
        // A null or empty result gives false, so having no stages never counts as an old user
        // stage.
        return false;
    }

    /**
     * The action runs only when no stage exists for this user with appParam as its code, so
     * repeated calls do nothing. Note that the action takes appParam before userId.
     */
    public void copyPreinstallStage(String userId, String appParam) {
        if (!isStageExist(userId, appParam)) {
            excute(new CopyPreinstallStageAction(this, appParam, userId));
        }
    }

    /**
     * Same guard as copyPreinstallStage: nothing is copied once a stage with this user and code
     * exists.
     */
    public void copyOldStage(String userId, String appParam) {
        if (!isStageExist(userId, appParam)) {
            excute(new CopyOldStageAction(this, appParam, userId));
        }
    }

    private boolean isStageExist(String userId, String stageCode) {
        StageEntity entity = (StageEntity) excute(new StageExistQuery(this, userId, stageCode));
        return entity != null;
    }

    /**
     * Removes hidden entries in place from the list that getAppsForStage returns. Null entries are
     * kept, because only non-null ranks with the display flag off are removed.
     */
    public List<AppRank> getDisplayAppsForStage(String userId, String stageCode) {
        List<AppRank> appRanks = getAppsForStage(userId, stageCode);
        if (appRanks != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "getDisplayAppsForStage, appRanks size:" + appRanks.size());
            Iterator<AppRank> iterator = appRanks.iterator();
            while (iterator.hasNext()) {
                AppRank rank = iterator.next();
                if (rank != null && !rank.isDisplay()) {
                    iterator.remove();
                }
            }
        }
        return appRanks;
    }

    /**
     * A missing entity, a null rank string or a parse failure gives an empty list instead of an
     * exception. The list is built fresh on each call, so callers may change it without touching
     * stored data.
     */
    public List<AppRank> getAppsForStage(String userId, String stageCode) {
        StageEntity entity = (StageEntity) excute(new AppsForStageQuery(this, userId, stageCode));
        if (entity != null && entity.getAppRank() != null) {
            try {
                return JSON.parseArray(entity.getAppRank(), AppRank.class);
            } catch (Exception e) {
                return new ArrayList();
            }
        } else {
            return new ArrayList();
        }
    }

    public StageEntity getStageEntity(String userId, String stageCode) {
        return (StageEntity) excute(new StageEntityQuery(this, userId, stageCode));
    }

    public List<StageEntity> getStageEntityList(String userId, String stageCode) {
        return (List) excute(new StageEntityListQuery(this, userId, stageCode));
    }

    /**
     * The result always carries the requested stage code. appIdList and dataVersion are filled
     * only when a record is found, and they keep the order of the stored ranks.
     */
    public UserStageRank getUserStageRankForStage(String userId, String stageCode) {
        StageEntity entity = (StageEntity) excute(new UserStageRankQuery(this, userId, stageCode));
        UserStageRank userStageRank = new UserStageRank();
        userStageRank.stageCode = stageCode;
        if (entity != null) {
            List<AppRank> appRankList = JSON.parseArray(entity.getAppRank(), AppRank.class);
            List<String> appIdList = new ArrayList<>();
            if (appRankList != null) {
                for (AppRank appRank : appRankList) {
                    appIdList.add(appRank.getAppId());
                }
            }
            userStageRank.appIdList = appIdList;
            userStageRank.dataVersion = entity.getDataVersion();
        }
        return userStageRank;
    }

    /**
     * Builds a map from stage code to displayed apps. If the query returns several entities with
     * the same code, only the first one is used. Each list is parsed and filtered the same way as
     * in getDisplayAppsForStage.
     */
    public Map<String, List<AppRank>> getDisplayAppsForUser(String userId) {
        List<StageEntity> entities = (List) excute(new DisplayStagesForUserQuery(this, userId));
        Map<String, List<AppRank>> result = new HashMap<>();
        if (entities != null) {
            for (StageEntity entity : entities) {
                if (!result.containsKey(entity.getStageCode())) {
                    List<AppRank> appRanks;
                    if (entities != null && entity.getAppRank() != null) {
                        try {
                            appRanks = JSON.parseArray(entity.getAppRank(), AppRank.class);
                        } catch (Exception e) {
                            appRanks = new ArrayList<>();
                        }
                    } else {
                        appRanks = new ArrayList<>();
                    }
                    Iterator<AppRank> iterator = appRanks.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        AppRank rank = iterator.next();
                        if (rank != null && !rank.isDisplay()) {
                            iterator.remove();
                        }
                    }
                    result.put(entity.getStageCode(), appRanks);
                }
            }
        }
        return result;
    }

    /**
     * Keeps scanning after a hidden match. For example, ranks [X hidden, X shown] still give true
     * for X.
     */
    public boolean isAppDisplayInThisStage(String userId, String appId, String stageCode) {
        List<AppRank> appRanks = getAppsForStage(userId, stageCode);
        if (appRanks != null) {
            for (AppRank rank : appRanks) {
                if (rank.getAppId().equals(appId) && rank.isDisplay()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Looks only at presence; the display flag is ignored here.
     */
    public boolean isAppInThisStage(String userId, String appId, String stageCode) {
        List<AppRank> appRanks = getAppsForStage(userId, stageCode);
        if (appRanks != null) {
            for (AppRank rank : appRanks) {
                if (rank.getAppId().equals(appId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public void updateStageEntity(StageEntity entity) {
        excute(new StageUpdateAction(this, entity));
    }

    /**
     * Shorthand that saves with an empty data version and status 1.
     */
    public void saveOrUpdateStage(String userId, String stageCode, List<AppRank> appRanks) {
        saveOrUpdateStage(userId, stageCode, "", 1, appRanks);
    }

    public void saveOrUpdateStage(String userId, String stageCode, String dataVersion, int status, List<AppRank> appRanks) {
        excute(new StageSaveAction(this, userId, stageCode, appRanks, status, dataVersion));
    }

    /**
     * With a positive max show count, only displayable, online, non-banned apps are counted;
     * otherwise all ranked apps are compared to the max app count.
     */
    public boolean isFull(String userId, String stageCode) {
        StageEntity entity = (StageEntity) excute(new StageFullnessQuery(this, userId, stageCode));
        if (entity != null) {
            int maxAppNum = entity.getMaxShowAppNum();
            // Example: maxShowAppNum 8 with 10 ranked apps, 7 of them displayable, online and not
            // banned, gives 7 >= 8, so the stage is not full. With maxShowAppNum 0, all 10 ranks
            // are compared with getMaxAppNum instead.
            boolean isShow = maxAppNum > 0;
            int displayCount = 0;
            int totalCount = 0;
            // With no rank string both counts stay 0. The stage is then full only if the limit
            // being compared is 0 or less.
            if (entity.getAppRank() != null) {
                List<AppRank> appRanks = JSON.parseArray(entity.getAppRank(), AppRank.class);
                int totalCount2 = appRanks.size();
                if (isShow) {
                    // Display and status come from the app records AppDao returns for these ranks,
                    // not from the ranks' own display flags. If that lookup gives null, the
                    // display count stays 0 and the stage is reported as not full.
                    List<AppEntity> apps = AppDao.getDao().getAppListByAppRanks(appRanks);
                    if (apps != null) {
                        int displayCount2 = 0;
                        for (AppEntity app : apps) {
                            if (app.isDisplay() && !"OFFLINE".equalsIgnoreCase(app.getStatus()) && !ChannelConfigUtils.isBannedApp(app.getAppId())) {
                                displayCount2++;
                            }
                        }
                        displayCount = displayCount2;
                        totalCount = totalCount2;
                    } else {
                        displayCount = 0;
                        totalCount = totalCount2;
                    }
                } else {
                    displayCount = 0;
                    totalCount = totalCount2;
                }
            }
            return isShow ? displayCount >= maxAppNum : totalCount >= entity.getMaxAppNum();
        }
        // A stage with no record is treated as full.
        return true;
    }

    /**
     * Moves only the first entry with this app id, and nothing is saved when the id is absent. The
     * source stage is saved before the target is read, so when both codes are the same, the target
     * read already lacks the entry and it is inserted again.
     */
    public void moveAppByStage(String userId, String fromStageCode, String toStageCode, String appId, boolean toTop) {
        AppRank oneRank = null;
        List<AppRank> appRanks = getAppsForStage(userId, fromStageCode);
        if (appRanks != null) {
            Iterator<AppRank> it = appRanks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AppRank appRank = it.next();
                if (appId.equals(appRank.getAppId())) {
                    oneRank = appRank;
                    break;
                }
            }
            if (oneRank != null) {
                appRanks.remove(oneRank);
                saveOrUpdateStage(userId, fromStageCode, appRanks);
            }
        }
        if (oneRank != null) {
            List<AppRank> ranks = getAppsForStage(userId, toStageCode);
            if (ranks != null) {
                // toTop puts the rank at index 0; otherwise it is appended. For example, [A,B]
                // plus C gives [C,A,B] or [A,B,C].
                ranks.add(toTop ? 0 : ranks.size(), oneRank);
                saveOrUpdateStage(userId, toStageCode, ranks);
            }
        }
    }

    /**
     * Saves the given order; apps stored in the stage but missing from the list are
     * re-inserted at their previous positions.
     */
    public void saveOrderInStage(String userId, String stageCode, List<AppRank> list) {
        // A null list returns at once, and nothing is saved.
        if (list == null) {
            return;
        }
        List<AppRank> ranks = getAppsForStage(userId, stageCode);
        if (ranks != null) {
            // Maps each stored app id to its index. Removing the key before putting it again moves
            // a duplicate id to the end of the iteration order, holding its later index.
            Map<String, Integer> positionMap = new LinkedHashMap<>();
            for (int i = 0; i < ranks.size(); i++) {
                AppRank rank = ranks.get(i);
                positionMap.remove(rank.getAppId());
                positionMap.put(rank.getAppId(), Integer.valueOf(i));
            }
            // Drops every id the caller's list already holds. What remains are the stored apps the
            // caller left out, in order of their stored positions.
            Iterator<AppRank> it = list.iterator();
            while (it.hasNext()) {
                AppRank appRank = it.next();
                if (appRank != null && positionMap.containsKey(appRank.getAppId())) {
                    positionMap.remove(appRank.getAppId());
                }
            }
            // Example: stored [A,B,C] with list [C,A] leaves only B at index 1. Since 1 <= 2, B is
            // inserted at 1, giving [C,B,A]. Entries go in rising index order, and an index past
            // the list's current size appends.
            for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
                int oldIndex = entry.getValue().intValue();
                AppRank rank2 = ranks.get(oldIndex);
                if (entry.getValue().intValue() <= list.size()) {
                    list.add(entry.getValue().intValue(), rank2);
                } else {
                    list.add(rank2);
                }
            }
        }
        // The caller's own list object is extended in place and saved as the stage's new order.
        saveOrUpdateStage(userId, stageCode, list);
    }

    public boolean needReportStage(String userId, String stageCode) {
        StageEntity entity = getStageEntity(userId, stageCode);
        if (entity != null && entity.isNeedReport()) {
            long lastReportTime = entity.getLastReportTime();
            long now = System.currentTimeMillis();
            long reportInterval = entity.getReportInterval();
            // reportInterval is in seconds. With an interval of 60, a report is due once 60000 ms
            // have passed since lastReportTime.
            if (now - lastReportTime >= 1000 * reportInterval) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only the need-report flag decides the result; unlike needReportStage, no interval is
     * checked.
     */
    public boolean stageHasChanged(String userId, String stageCode) {
        StageEntity entity = getStageEntity(userId, stageCode);
        if (entity != null && entity.isNeedReport()) {
            return true;
        }
        return false;
    }
}
