/*
 * Removes one app from the user's recent list and display data. Under the recentList lock it
 * reloads the list from getRecentList, drops the first matching id and persists the result for the
 * current user; nothing is saved when the id is absent. Afterwards, outside the lock, it removes
 * dash-containing ids from debugModeApps, removes the id from smallModelMap and saves that map.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.appstoreapp.util.SpCacheUtil;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;

import java.util.ArrayList;
import java.util.List;

final class RecentAppRemover
  implements Runnable
{
  final String appId;
  final AppManageServiceImpl service;

  RecentAppRemover(AppManageServiceImpl paramAppManageServiceImpl, String paramString)
  {
    this.service = paramAppManageServiceImpl;
    this.appId = paramString;
  }

  public final void run()
  {
    synchronized (this.service.recentList)
    {
      // Refilled in place, so the field keeps the one list that every thread locks.
      this.service.recentList.clear();
      this.service.recentList.addAll(this.service.getRecentList());
      if ((this.service.recentList != null) && (this.service.recentList.contains(this.appId)))
      {
        this.service.recentList.remove(this.appId);
        // A separate copy is persisted, so the saved list shares nothing with the lock-guarded
        // field.
        List localList = new ArrayList();
        for (int j = 0; j < this.service.recentList.size(); j++)
        {
          localList.add(this.service.recentList.get(j));
        }
        OpenplatformDaoHelper.saveRecentList(this.service.getUserId(), localList);
      }
    }
    // Ids containing "-" belong to debug-mode small programs
    if (this.appId.contains("-"))
      this.service.debugModeApps.remove(this.appId);
    this.service.smallModelMap.remove(this.appId);
    SpCacheUtil.getInstance().saveSmallAppDisplayMap(this.service.getUserId(), this.service.smallModelMap);
  }
}
