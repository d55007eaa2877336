/*
 * Asks the service which parent stages need refreshing for the given app codes. Only when that
 * list is non-null and non-empty does it fetch those stages from the remote side.
 */
package com.alipay.mobile.appstoreapp.manager;

import java.util.List;

final class ParentStageRefreshTask
  implements Runnable
{
  final String[] appCodes;
  final AppManageServiceImpl service;

  ParentStageRefreshTask(AppManageServiceImpl paramAppManageServiceImpl, String[] paramArrayOfString)
  {
    this.service = paramAppManageServiceImpl;
    this.appCodes = paramArrayOfString;
  }

  public final void run()
  {
    List localList = this.service.getNeedRefreshParentStages(this.appCodes);
    if ((localList != null) && (localList.size() > 0))
      this.service.getStagesFromRemote(localList, true, false);
  }
}
