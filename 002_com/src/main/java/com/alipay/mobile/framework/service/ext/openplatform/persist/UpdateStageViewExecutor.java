/*
 * Upserts a stage view entity by user id and second stage code. On a match, the incoming entity
 * takes the stored id and fills some fields from the stored row before replacing it, so callers
 * may send a partial entity. With no match, it is inserted unchanged. Returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class UpdateStageViewExecutor implements DaoExcutor{
    final StageViewDao stageViewDao;
    final StageViewEntity stageViewEntity;
    UpdateStageViewExecutor(StageViewDao stageViewDao,StageViewEntity stageViewEntity) {
        this.stageViewDao=stageViewDao;
        this.stageViewEntity = stageViewEntity;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {

        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        queryBuilder.where().eq("userId", stageViewEntity.getUserId()).and().eq("secondStageCode", stageViewEntity.getSecondStageCode());
        StageViewEntity existEntity = queryBuilder.queryForFirst();
        if (null != existEntity) {
            stageViewEntity.setId(existEntity.getId());
            // When ignoreOrder is set, the stored app list replaces the incoming one.
            if (stageViewEntity.isIgnoreOrder()) {
                stageViewEntity.setAppList(existEntity.getAppList());
            }
            // An empty incoming data version counts as unset and keeps the stored one.
            if (TextUtils.isEmpty(stageViewEntity.getDataVersion())) {
                stageViewEntity.setDataVersion(existEntity.getDataVersion());
            }
            // Zero counts as unset: incoming lastRefreshTime 0 with stored 1234 saves 1234, while
            // any nonzero incoming value is kept; the report time below works the same way.
            if (stageViewEntity.getLastRefreshTime() == 0) {
                stageViewEntity.setLastRefreshTime(existEntity.getLastRefreshTime());
            }
            if (stageViewEntity.getLastReportTime() == 0) {
                stageViewEntity.setLastReportTime(existEntity.getLastReportTime());
            }
            stageViewEntityDao.update(stageViewEntity);
        } else {
            stageViewEntityDao.create(stageViewEntity);
        }

        return null;
    }
}
