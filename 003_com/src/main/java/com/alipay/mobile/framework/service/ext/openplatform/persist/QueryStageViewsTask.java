/*
 * Lists the stage view rows of one user under one parent stage code, sorted by stageRank, using
 * the stage view Dao.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.stmt.QueryBuilder;

final class QueryStageViewsTask
  implements DaoExcutor
{
  final String userId;
  final String parentStageCode;
  final StageViewDao stageViewDao;

  QueryStageViewsTask(StageViewDao paramStageViewDao, String paramString1, String paramString2)
  {
    this.stageViewDao = paramStageViewDao;
    this.userId = paramString1;
    this.parentStageCode = paramString2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    QueryBuilder localQueryBuilder = paramAppDbHelper.getStageViewEntityDao().queryBuilder();
    // The boolean true in orderBy sorts ascending, and the userId and parentStageCode conditions
    // must both hold.
    localQueryBuilder.orderBy("stageRank", true).where().eq("userId", this.userId).and().eq("parentStageCode", this.parentStageCode);
    return localQueryBuilder.query();
  }
}
