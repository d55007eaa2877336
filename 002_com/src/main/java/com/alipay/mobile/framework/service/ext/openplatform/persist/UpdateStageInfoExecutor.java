/*
 * Upserts a stage info entity by user id and stage code and returns null. When a row matches, the
 * entity takes that row's id and replaces the whole row; otherwise it is inserted as a new row.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class UpdateStageInfoExecutor implements DaoExcutor{

    final StageInfoDao stageInfoDao;
    final StageInfoEntity stageInfoEntity;
    UpdateStageInfoExecutor(StageInfoDao stageInfoDao,StageInfoEntity stageInfoEntity) {
        this.stageInfoDao=stageInfoDao;
        this.stageInfoEntity = stageInfoEntity;
    }

    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageInfoEntityDao=appDbHelper.getStageInfoEntityDao();
        QueryBuilder<StageInfoEntity, Integer> queryBuilder = stageInfoEntityDao.queryBuilder();
        queryBuilder.where().eq("userId", stageInfoEntity.getUserId()).and().eq("stageCode", stageInfoEntity.getStageCode());
        StageInfoEntity entity = queryBuilder.queryForFirst();
        if (null != entity) {
            // Without copying the id, update would target the entity's own id instead of the
            // matched row.
            stageInfoEntity.setId(entity.getId());
            stageInfoEntityDao.update(stageInfoEntity);
        } else {
            stageInfoEntityDao.create(stageInfoEntity);
        }
        return null;
    }
}
