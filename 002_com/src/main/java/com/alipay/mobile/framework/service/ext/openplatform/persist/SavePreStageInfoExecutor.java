/*
 * Inserts a preset stage info row for a user and stage code, checking for that pair first. The
 * passed entity is written as given, and the call returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class SavePreStageInfoExecutor implements DaoExcutor{
    final StageInfoDao stageInfoDao;
    final StageInfoEntity stageInfoEntity;
    SavePreStageInfoExecutor(StageInfoDao stageInfoDao,StageInfoEntity stageInfoEntity) {
        this.stageInfoDao=stageInfoDao;
        this.stageInfoEntity = stageInfoEntity;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageInfoEntityDao=appDbHelper.getStageInfoEntityDao();
        QueryBuilder<StageInfoEntity, Integer> queryBuilder = stageInfoEntityDao.queryBuilder();
        // Both keys are read from the entity itself, so its userId and stageCode must be set
        // before this executor runs.
        queryBuilder.where().eq("userId", stageInfoEntity.getUserId()).and().eq("stageCode", stageInfoEntity.getStageCode());
        StageInfoEntity entity = queryBuilder.queryForFirst();
        if (null == entity) {//若存在，就不覆盖
            LoggerFactory.getTraceLogger().debug("StageInfoDao", " savePreStageInfoEntity userId :" + stageInfoEntity.getUserId()+" ,stagecode="+stageInfoEntity.getStageCode());
            stageInfoEntityDao.create(stageInfoEntity);
        }
        return null;
    }
}
