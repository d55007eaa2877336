/*
 * Makes sure a stage view row exists for the entity's user id and second stage code. With no row,
 * the given entity is created. With one, only the stored row's lastRefreshTime is reset to 0, and
 * that stored row, not the given entity, is saved. Returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class SavePreStageViewExecutor implements DaoExcutor{
    final StageViewDao stageViewDao;

    final StageViewEntity stageViewEntity;

    SavePreStageViewExecutor(StageViewDao stageViewDao, StageViewEntity stageViewEntity) {
        this.stageViewDao=stageViewDao;
        this.stageViewEntity=stageViewEntity;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {

        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        queryBuilder.where().eq("userId", stageViewEntity.getUserId()).and().eq("secondStageCode", stageViewEntity.getSecondStageCode());
        StageViewEntity existEntity = queryBuilder.queryForFirst();
        if (null == existEntity) {
            LoggerFactory.getTraceLogger().debug("StageViewDao", "savePreStageViewEntity create，userId :" + stageViewEntity.getUserId()+"secStageCode="+stageViewEntity.getSecondStageCode());//若存在，就不覆盖
            stageViewEntityDao.create(stageViewEntity);
        } else {
            LoggerFactory.getTraceLogger().debug("StageViewDao", "savePreStageViewEntity update，userId :" + stageViewEntity.getUserId()+"secStageCode="+stageViewEntity.getSecondStageCode());
            // UpdateStageViewExecutor treats an incoming refresh time of 0 as unset and copies the
            // stored value, which after this reset is also 0.
            existEntity.setLastRefreshTime(0);
            stageViewEntityDao.update(existEntity);
        }

        return null;
    }
}
