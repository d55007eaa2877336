/*
 * Resets the stored refresh time of a list of apps as one ORMLite batch. excute gets the app
 * entity Dao and runs AppLastRefreshCleanCallable through callBatchTasks; that callable reads apps
 * from this task.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.dao.Dao;

import java.util.List;

final class AppLastRefreshCleanBatchTask
  implements DaoExcutor<Object>
{
  final List apps;
  final AppDao appDao;

  AppLastRefreshCleanBatchTask(AppDao paramAppDao, List paramList)
  {
    this.appDao = paramAppDao;
    this.apps = paramList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    Dao localDao = paramAppDbHelper.getAppEntityDao();
    // Routing every per-row update through callBatchTasks makes them run as one batch.
    localDao.callBatchTasks(new AppLastRefreshCleanCallable(this, localDao));
    return null;
  }
}
