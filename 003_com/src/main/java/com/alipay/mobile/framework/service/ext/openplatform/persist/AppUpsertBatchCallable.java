/*
 * Upserts incoming AppEntity objects by appId. Each entity that matches a stored row takes over
 * that row's id and its package and preinstall fields, then updates the row. The remaining
 * non-gray entities are created. The list comes from the owning AppBatchUpsertTask, and every
 * write runs inside its callBatchTasks call. Every written row gets the current time as
 * lastRefreshTime.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

final class AppUpsertBatchCallable
  implements Callable
{
  final Dao dao;
  final AppBatchUpsertTask batchTask;

  AppUpsertBatchCallable(AppBatchUpsertTask paramAppBatchUpsertTask, Dao paramDao)
  {
    this.batchTask = paramAppBatchUpsertTask;
    this.dao = paramDao;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object call() throws Exception
  {
    // Insertion-ordered map keyed by appId; a duplicate appId keeps its first position but its
    // last value.
    Map localMap = new LinkedHashMap();
    Iterator localIterator1 = this.batchTask.apps.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      localMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    Set localSet = localMap.keySet();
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
          // Copying the stored primary id makes dao.update overwrite the existing row instead of
          // missing it.
          localAppEntity3.setId(localAppEntity1.getId());
          // For the same version, the package already on disk is kept: pkgPath comes from the
          // stored row. incrementPkgUrl also comes from the stored row unless the incoming one is
          // non-empty.
          if (TextUtils.equals(localAppEntity3.getVersion(), localAppEntity1.getVersion()))
          {
            localAppEntity3.setPkgPath(localAppEntity1.getPkgPath());
            if (TextUtils.isEmpty(localAppEntity3.getIncrementPkgUrl())) {
              localAppEntity3.setIncrementPkgUrl(localAppEntity1.getIncrementPkgUrl());
            }
          }
          // Package version and preinstall data always come from the stored row, whatever the
          // versions.
          localAppEntity3.setPkgVersion(localAppEntity1.getPkgVersion());
          localAppEntity3.setPreinstall(localAppEntity1.isPreinstall());
          localAppEntity3.setPreinstallVersion(localAppEntity1.getPreinstallVersion());
          localAppEntity3.setLastRefreshTime(System.currentTimeMillis());
          this.dao.update(localAppEntity3);
          // Removing the appId keeps the second loop from creating a duplicate row.
          localMap.remove(localAppEntity1.getAppId());
        }
      }
    }
    Iterator localIterator3 = localMap.keySet().iterator();
    while (localIterator3.hasNext())
    {
      AppEntity localAppEntity = (AppEntity)localMap.get((String)localIterator3.next());
      // New gray entries are not stored. Every other new entry is stamped, created and logged with
      // its version.
      if (!localAppEntity.isGray())
      {
        localAppEntity.setLastRefreshTime(System.currentTimeMillis());
        this.dao.create(localAppEntity);
        CommonLogAgentUtil.APP_VERSION_UPDATE(localAppEntity.getAppId(), localAppEntity.getVersion());
      }
    }
    return null;
  }
}
