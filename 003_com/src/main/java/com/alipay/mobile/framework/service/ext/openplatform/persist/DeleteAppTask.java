/*
 * Deletes the stored app with a given appId. excute looks up the first matching AppEntity through
 * the app entity Dao and deletes that row. It returns null whether or not a row was found.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class DeleteAppTask
  implements DaoExcutor<Object>
{
  final String appId;
  final AppDao appDao;

  DeleteAppTask(AppDao paramAppDao, String paramString)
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
    Dao localDao = paramAppDbHelper.getAppEntityDao();
    QueryBuilder localQueryBuilder = localDao.queryBuilder();
    localQueryBuilder.where().eq("appId", this.appId);
    AppEntity localAppEntity = (AppEntity)localQueryBuilder.queryForFirst();
    // A missing row is a no-op. If several rows share the appId, only the first one the query
    // returns is deleted.
    if (localAppEntity != null) {
      localDao.delete(localAppEntity);
    }
    return null;
  }
}
