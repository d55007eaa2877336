/*
 * Fetches the stage info row that matches both the given user id and the stage code. It returns
 * the first such row, or null if there is none.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.stmt.QueryBuilder;

final class QueryStageInfoByUserAndCode implements DaoExcutor {
    final String userId;

    final String stageCode;

    final StageInfoDao dao;

    QueryStageInfoByUserAndCode(StageInfoDao dao, String paramUserId, String paramStageCode) {
        this.dao = dao;
        this.userId = paramUserId;
        this.stageCode = paramStageCode;
    }

    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        QueryBuilder localQueryBuilder = paramAppDbHelper.getStageInfoEntityDao().queryBuilder();
        // Both conditions must hold. A row for the same user with another stage code does not
        // match.
        localQueryBuilder.where().eq("userId", this.userId).and().eq("stageCode", this.stageCode);
        return (StageInfoEntity) localQueryBuilder.queryForFirst();
    }
}
