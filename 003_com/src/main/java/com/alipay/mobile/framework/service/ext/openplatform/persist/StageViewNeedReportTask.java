/*
 * Flags the stage view of one user and second stage code as needing a report and replaces its app
 * list with the given apps. The first stored row matching both keys is changed and updated. If
 * none matches, nothing is written and no row is created.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

final class StageViewNeedReportTask
  implements DaoExcutor<Object>
{
  final String userId;
  final String secondStageCode;
  final List apps;
  final StageViewDao stageViewDao;

  StageViewNeedReportTask(StageViewDao paramStageViewDao, String paramString1, String paramString2, List paramList)
  {
    this.stageViewDao = paramStageViewDao;
    this.userId = paramString1;
    this.secondStageCode = paramString2;
    this.apps = paramList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    Dao localDao = paramAppDbHelper.getStageViewEntityDao();
    QueryBuilder localQueryBuilder = localDao.queryBuilder();
    // The userId and secondStageCode conditions must both match.
    localQueryBuilder.where().eq("userId", this.userId).and().eq("secondStageCode", this.secondStageCode);
    StageViewEntity localStageViewEntity = (StageViewEntity)localQueryBuilder.queryForFirst();
    if (localStageViewEntity != null)
    {
      // apps is serialized whole to a JSON array string with fastjson. Because the stored entity
      // itself is updated, its other fields keep their stored values.
      localStageViewEntity.setAppList(JSONArray.toJSONString(this.apps));
      LoggerFactory.getTraceLogger().debug("StageViewDao", "userId :" + this.userId + " setNeedReport:true !");
      localStageViewEntity.setNeedReport(true);
      localDao.update(localStageViewEntity);
    }
    return null;
  }
}
