/*
 * Blanks the time-limit app field of one user's stage view row and writes the row back. The row is
 * found by user id and second stage code. When no row matches, nothing is changed or created, and
 * the call returns null in every case.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class ClearTimeLimitAppExecutor implements DaoExcutor{


    final StageViewDao stageViewDao;
    //查询条件
    final String userId;
    final String secondStageCode;
    ClearTimeLimitAppExecutor(StageViewDao stageViewDao, String userId, String secondStageCode) {
        this.stageViewDao=stageViewDao;
        this.userId = userId;
        this.secondStageCode = secondStageCode;
    }

    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        queryBuilder.where().eq("userId",userId).and().eq("secondStageCode", secondStageCode);
        // queryForFirst takes only the first matching row, so if several rows share this user and
        // code, only that one is cleared.
        StageViewEntity existEntity = queryBuilder.queryForFirst();
        if (null != existEntity) {
            LoggerFactory.getTraceLogger().debug("StageViewDao", "userId :" + userId + "clearTimeLimitApp");
            existEntity.setTimeLimitApp("");
            stageViewEntityDao.update(existEntity);
        }

        return null;
    }
}
