/*
 * Writes a list of AppEntity objects into the app table, with the installer-type rules, as one
 * ORMLite batch. excute gets the app entity Dao and passes it, with this task, to
 * AppInstallerUpsertCallable, which reads apps from here.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.dao.Dao;

import java.util.List;

final class AppInstallerBatchTask
  implements DaoExcutor<Object>
{
  final List apps;
  final AppDao appDao;

  AppInstallerBatchTask(AppDao paramAppDao, List paramList)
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
    // All of the callable's updates and creates go through callBatchTasks as a single batch.
    localDao.callBatchTasks(new AppInstallerUpsertCallable(this, localDao));
    return null;
  }
}
