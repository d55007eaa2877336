/*
 * Upserts a list of AppEntity objects into the app table as one ORMLite batch. excute fetches the
 * app entity Dao from the helper and hands it, with this task, to AppUpsertBatchCallable, which
 * reads apps back through this task.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.dao.Dao;

import java.util.List;

final class AppBatchUpsertTask
  implements DaoExcutor<Object>
{
  final List apps;
  final AppDao appDao;

  AppBatchUpsertTask(AppDao paramAppDao, List paramList)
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
    // callBatchTasks runs all of the callable's updates and creates as one batch instead of one at
    // a time.
    localDao.callBatchTasks(new AppUpsertBatchCallable(this, localDao));
    return null;
  }
}
