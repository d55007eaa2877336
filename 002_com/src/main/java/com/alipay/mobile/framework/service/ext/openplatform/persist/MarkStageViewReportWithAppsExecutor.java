/*
 * Finds one user's stage view row by user id and second stage code and replaces its app list with
 * the given list, serialized as a JSON array string. It then marks the row as needing a report of
 * the given type, lets StageViewDao.handleTimeLimitApp adjust it, and updates the row. When no row
 * matches, nothing is written; the result is always null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

final class MarkStageViewReportWithAppsExecutor implements DaoExcutor{


    final StageViewDao stageViewDao;

    //查询条件
    final String userId;
    final String secondStageCode;

    final List appList;
    final int reportType;
    MarkStageViewReportWithAppsExecutor(StageViewDao stageViewDao,String userId, String secondStageCode, List appList, int reportType) {
        this.stageViewDao=stageViewDao;
        this.userId = userId;
        this.secondStageCode = secondStageCode;
        this.appList = appList;
        this.reportType = reportType;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageViewEntityDao=appDbHelper.getStageViewEntityDao();
        QueryBuilder<StageViewEntity, Integer> queryBuilder = stageViewEntityDao.queryBuilder();
        queryBuilder.where().eq("userId",userId).and().eq("secondStageCode", secondStageCode);
        StageViewEntity existEntity = queryBuilder.queryForFirst();
        if (null != existEntity) {
            // The stored list is replaced, not merged: with apps a and b stored and only c given,
            // the saved array holds just c.
            existEntity.setAppList(JSONArray.toJSONString(appList));
            LoggerFactory.getTraceLogger().debug("StageViewDao", "userId :" + userId + " setNeedReport:true !");
            existEntity.setNeedReport(true);
            existEntity.setReportType(reportType);
            // Called after needReport and reportType are set, so it sees the new values, and
            // before update, so its changes are saved with the row.
            stageViewDao.handleTimeLimitApp(existEntity, reportType);
            stageViewEntityDao.update(existEntity);
        }

        return null;
    }
}
