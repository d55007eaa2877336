/*
 * Returns the first stage view row matching both the user id and the second stage code, or null
 * when none exists; nothing is written.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class QueryStageViewExecutor implements DaoExcutor{

    final StageViewDao stageViewDao;
    //查询条件
    final String userId;
    final String secondStageCode;
    QueryStageViewExecutor(StageViewDao stageViewDao,String userId, String secondStageCode) {
        this.stageViewDao=stageViewDao;
        this.userId = userId;
        this.secondStageCode = secondStageCode;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        // The two conditions are joined with AND, so a row with this code under another user is
        // never returned.
        queryBuilder.where().eq("userId",userId).and().eq("secondStageCode", secondStageCode);
        StageViewEntity existEntity = queryBuilder.queryForFirst();
        return existEntity;
    }
}
