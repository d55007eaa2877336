/*
 * Upserts the app list for one user's second-level stage view, serialized as a JSON array. An
 * existing row matched by userId and secondStageCode only has its app list replaced. A missing row
 * is created with the parent code, the name and the list. Nothing is returned.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;

import java.util.List;

final class StageViewSaver implements DaoExcutor<Object> {
    final List appList;
    final String parentStageCode;
    final String secondStageCode;
    final String secondStageName;
    final StageViewDao stageViewDao;
    final String userId;

    StageViewSaver(StageViewDao stageViewDao, String userId, String secondStageCode, List appList, String parentStageCode, String secondStageName) {
        this.stageViewDao = stageViewDao;
        this.userId = userId;
        this.secondStageCode = secondStageCode;
        this.appList = appList;
        this.parentStageCode = parentStageCode;
        this.secondStageName = secondStageName;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageViewEntityDao = appDbHelper.getStageViewEntityDao();
        StageViewEntity stageViewEntity = (StageViewEntity) stageViewEntityDao.queryBuilder().where().eq("userId", this.userId).and().eq("secondStageCode", this.secondStageCode).queryForFirst();
        // On update, the caller's parentStageCode and secondStageName are ignored and the stored
        // values stay.
        if (stageViewEntity != null) {
            stageViewEntity.setAppList(JSONArray.toJSONString(this.appList));
            stageViewEntityDao.update(stageViewEntity);
        } else {
            stageViewEntity = new StageViewEntity();
            stageViewEntity.setUserId(this.userId);
            stageViewEntity.setSecondStageCode(this.secondStageCode);
            stageViewEntity.setParentStageCode(this.parentStageCode);
            stageViewEntity.setSecondStageName(this.secondStageName);
            stageViewEntity.setAppList(JSONArray.toJSONString(this.appList));
            // Only a newly created homeStage row gets a maximum app count of 28; other stages
            // leave it unset, and an update never changes it. secondStageCode must be non-null
            // here, or equals throws.
            if (this.secondStageCode.equals("homeStage")) {
                stageViewEntity.setMaxAppNum(Integer.valueOf(28));
            }
            stageViewEntityDao.create(stageViewEntity);
        }
        return null;
    }
}
