/*
 * Merges a list of app stage entries into the stored JSON list for one user and stage code, or
 * creates the row when none exists. The stored JSON is parsed into a map keyed by appId, the
 * incoming entries are folded in, and the map's values are written back as a JSON array. The
 * caller must pass a non-null appStages list. The stageName is only used when a row is created.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class StageInfoMerger implements DaoExcutor<Object> {
    final List appStages;
    final String stageCode;
    final String stageName;
    final StageInfoDao stageInfoDao;
    final String userId;

    StageInfoMerger(StageInfoDao stageInfoDao, String userId, String stageCode, List appStages, String stageName) {
        this.stageInfoDao = stageInfoDao;
        this.userId = userId;
        this.stageCode = stageCode;
        this.appStages = appStages;
        this.stageName = stageName;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper dbHelper) throws Exception {
        Dao stageInfoEntityDao = dbHelper.getStageInfoEntityDao();
        StageInfoEntity stageInfoEntity = (StageInfoEntity) stageInfoEntityDao.queryBuilder().where().eq("userId", this.userId).and().eq("stageCode", this.stageCode).queryForFirst();
        if (stageInfoEntity != null) {
            List arrayList = new ArrayList();
            String appStageShow = stageInfoEntity.getAppStageShow();
            List arrayList2;
            // Stored JSON that is unparsable or absent counts as an empty list, so a corrupt
            // column ends up holding only the incoming non-gray entries.
            try {
                arrayList2 = JSON.parseArray(appStageShow, AppStageInfo.class);
            } catch (Exception e) {
                arrayList2 = new ArrayList();
            }
            if (arrayList2 == null) {
                arrayList2 = new ArrayList();
            }
            // Keyed by appId. Stored entries with a null or empty appId are dropped, and if the
            // stored list repeats an appId, the later entry wins.
            HashMap hashMap = new HashMap();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                AppStageInfo appStageInfo = (AppStageInfo) it.next();
                if (!(appStageInfo == null || TextUtils.isEmpty(appStageInfo.appId))) {
                    hashMap.put(appStageInfo.appId, appStageInfo);
                }
            }
            // incoming entries keep the stored preIconUrl; new gray entries are skipped
            it = this.appStages.iterator();
            while (it.hasNext()) {
                AppStageInfo appStageInfo = (AppStageInfo) it.next();
                if (!(appStageInfo == null || TextUtils.isEmpty(appStageInfo.appId))) {
                    // Example: stored A (preIconUrl x) and B; incoming A, gray C and D. The
                    // incoming A replaces the stored A but keeps x, C is skipped, D is added and B
                    // stays, giving A, B and D.
                    if (hashMap.containsKey(appStageInfo.appId)) {
                        appStageInfo.preIconUrl = ((AppStageInfo) hashMap.get(appStageInfo.appId)).preIconUrl;
                        hashMap.put(appStageInfo.appId, appStageInfo);
                    } else if (!appStageInfo.isGray) {
                        hashMap.put(appStageInfo.appId, appStageInfo);
                    }
                }
            }
            // The written order follows HashMap key iteration, not the stored or incoming order.
            Iterator it2 = hashMap.keySet().iterator();
            while (it2.hasNext()) {
                arrayList.add(hashMap.get((String) it2.next()));
            }
            stageInfoEntity.setAppStageShow(JSONArray.toJSONString(arrayList));
            stageInfoEntityDao.update(stageInfoEntity);
        } else {
            StageInfoEntity stageInfoEntity2 = new StageInfoEntity();
            stageInfoEntity2.setUserId(this.userId);
            stageInfoEntity2.setStageCode(this.stageCode);
            stageInfoEntity2.setStageName(this.stageName);
            // A new row stores the incoming list as given, without the appId, null or gray
            // filtering used on the merge path.
            stageInfoEntity2.setAppStageShow(JSONArray.toJSONString(this.appStages));
            stageInfoEntityDao.create(stageInfoEntity2);
        }
        // Returns null; the only effect is the row write.
        return null;
    }
}
