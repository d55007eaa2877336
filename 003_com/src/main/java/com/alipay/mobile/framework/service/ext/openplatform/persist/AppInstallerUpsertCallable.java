/*
 * Merges incoming AppEntity objects into the app table by appId. Whether a stored row is
 * overwritten depends on installer type. Incoming entries with no stored row are inserted unless
 * they are gray. The list comes from the owning AppInstallerBatchTask, and every write goes
 * through the Dao passed in, inside that task's callBatchTasks call.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

final class AppInstallerUpsertCallable
  implements Callable
{
  final Dao dao;
  final AppInstallerBatchTask batchTask;

  AppInstallerUpsertCallable(AppInstallerBatchTask paramAppInstallerBatchTask, Dao paramDao)
  {
    this.batchTask = paramAppInstallerBatchTask;
    this.dao = paramDao;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object call() throws Exception
  {
    // Map keyed by appId in insertion order: a later entry with the same appId replaces the
    // earlier value but keeps its first position, so each appId is written at most once.
    Map localMap = new LinkedHashMap();
    Iterator localIterator1 = this.batchTask.apps.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      localMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    Set localSet = localMap.keySet();
    // A single IN query on the key set loads every stored row whose appId is in the batch.
    List localList = this.dao.queryBuilder().where().in("appId", localSet).query();
    if (localList != null)
    {
      Iterator localIterator2 = localList.iterator();
      while (localIterator2.hasNext())
      {
        AppEntity localAppEntity1 = (AppEntity)localIterator2.next();
        AppEntity localAppEntity3 = (AppEntity)localMap.get(localAppEntity1.getAppId());
        if (localAppEntity3 != null)
        {
          // When both rows have the same installer type and it is not HCFApp, the stored row is
          // left alone. Otherwise, for example when the type changed or both are HCFApp, the
          // incoming entity is passed to dao.update. In both cases the appId leaves the map, so it
          // is not created later.
          if ((TextUtils.equals(localAppEntity3.getInstallerType(), localAppEntity1.getInstallerType())) && (!TextUtils.equals(localAppEntity3.getInstallerType(), AppInstallerTypeEnum.HCFApp.name())))
          {
            localMap.remove(localAppEntity1.getAppId());
          }
          else
          {
            this.dao.update(localAppEntity3);
            localMap.remove(localAppEntity1.getAppId());
          }
        }
      }
    }
    // Only appIds with no stored row remain at this point.
    Iterator localIterator3 = localMap.keySet().iterator();
    while (localIterator3.hasNext())
    {
      AppEntity localAppEntity = (AppEntity)localMap.get((String)localIterator3.next());
      // Gray entries are skipped. The others are created and logged with their appId and version.
      if (!localAppEntity.isGray())
      {
        this.dao.create(localAppEntity);
        CommonLogAgentUtil.APP_VERSION_UPDATE(localAppEntity.getAppId(), localAppEntity.getVersion());
      }
    }
    return null;
  }
}
