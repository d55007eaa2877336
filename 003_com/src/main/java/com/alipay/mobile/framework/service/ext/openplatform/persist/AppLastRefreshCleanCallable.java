/*
 * Sets lastRefreshTime to zero on each stored app whose appId appears in the owning batch task's
 * list. Each change is written with dao.update and logged. List entries with no stored row are
 * ignored, and nothing is created or deleted.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

final class AppLastRefreshCleanCallable
  implements Callable
{
  final Dao dao;
  final AppLastRefreshCleanBatchTask batchTask;

  AppLastRefreshCleanCallable(AppLastRefreshCleanBatchTask paramAppLastRefreshCleanBatchTask, Dao paramDao)
  {
    this.batchTask = paramAppLastRefreshCleanBatchTask;
    this.dao = paramDao;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object call() throws Exception
  {
    // The map serves only as the set of appIds to match, so duplicate appIds in the list collapse
    // to one.
    Map localMap = new LinkedHashMap();
    Iterator localIterator1 = this.batchTask.apps.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      localMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    Set localSet = localMap.keySet();
    // One IN query fetches all stored rows for those appIds.
    List localList = this.dao.queryBuilder().where().in("appId", localSet).query();
    if (localList != null)
    {
      Iterator localIterator2 = localList.iterator();
      while (localIterator2.hasNext())
      {
        AppEntity localAppEntity1 = (AppEntity)localIterator2.next();
        // The stored row, not the incoming entity, is changed and updated, so every other column
        // keeps its stored value.
        if ((AppEntity)localMap.get(localAppEntity1.getAppId()) != null)
        {
          localAppEntity1.setLastRefreshTime(0L);
          this.dao.update(localAppEntity1);
          LoggerFactory.getTraceLogger().debug("AppDao", "cleanAppLastRefreshTime appId:" + localAppEntity1.getAppId());
        }
      }
    }
    return null;
  }
}
