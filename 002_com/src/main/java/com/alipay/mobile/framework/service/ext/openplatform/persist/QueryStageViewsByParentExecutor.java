/*
 * Returns all stage view rows of one user under a given parent stage code as a list sorted by
 * stageRank, in whatever form the query yields it.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

final class QueryStageViewsByParentExecutor implements DaoExcutor{

    final StageViewDao stageViewDao;
    //查询条件
    final String userId;
    final String parentStageCode;

    QueryStageViewsByParentExecutor(StageViewDao stageViewDao,String userId, String parentStageCode) {
        this.stageViewDao=stageViewDao;
        this.userId = userId;
        this.parentStageCode = parentStageCode;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        // The ordering is set on the same builder as the where clause below, so it applies to the
        // filtered rows of this one query.
        queryBuilder.orderBy("stageRank", true);//升序
        queryBuilder.where().eq("userId",userId).and().eq("parentStageCode", parentStageCode);
        List<StageViewEntity> result = queryBuilder.query();
        return result;
    }
}
