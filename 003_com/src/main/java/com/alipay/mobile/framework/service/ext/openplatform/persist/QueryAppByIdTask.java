/*
 * Looks up one AppEntity by appId and returns the first match, or null when queryForFirst finds no
 * row.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

final class QueryAppByIdTask
  implements DaoExcutor
{
  final String appId;
  final AppDao appDao;

  QueryAppByIdTask(AppDao paramAppDao, String paramString)
  {
    this.appDao = paramAppDao;
    this.appId = paramString;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    QueryBuilder localQueryBuilder = paramAppDbHelper.getAppEntityDao().queryBuilder();
    // The appId is bound through a SelectArg placeholder, so it is passed as a statement argument
    // rather than placed in the SQL text. Its value is set after the where clause is built and
    // before the query runs.
    SelectArg localSelectArg = new SelectArg();
    localQueryBuilder.where().eq("appId", localSelectArg);
    localSelectArg.setValue(this.appId);
    return (AppEntity)localQueryBuilder.queryForFirst();
  }
}
