/*
 * Persists a stage change for the current user and the adapter's app-home sub stage, chosen by
 * stageType. Values 0 and 1 save appOrder and then notify observers with a change for the market
 * stage. Value 2 saves only the report type, and other values save nothing. In every case it
 * stamps lastModifyStageTime with the current time and calls reportUserRank, which always receives
 * true because i stays 1.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;

import java.util.List;
import java.util.Observable;

final class StageOrderSaveTask
  implements Runnable
{
  final int stageType;
  final List appOrder;
  final AppManageServiceImpl service;

  StageOrderSaveTask(AppManageServiceImpl paramAppManageServiceImpl, int paramInt, List paramList)
  {
    this.service = paramAppManageServiceImpl;
    this.stageType = paramInt;
    this.appOrder = paramList;
  }

  public final void run()
  {
    int i = 1;
    if ((this.stageType == 0) || (this.stageType == i))
      OpenplatformDaoHelper.saveOrderInSecStage(this.service.getUserId(), this.service.getOpenplatformAdapterService().getAppHomeSubStage(), this.appOrder, this.stageType);
    else if (this.stageType == 2)
      OpenplatformDaoHelper.saveReportTypeInSecStage(this.service.getUserId(), this.service.getOpenplatformAdapterService().getAppHomeSubStage(), this.stageType);
    if ((this.stageType == 0) || (this.stageType == i))
      this.service.notifyToObserver(new Observable(), new MemoryAppsChangeNotify(this.service.getOpenplatformAdapterService().getMarketStage()));
    this.service.lastModifyStageTime = System.currentTimeMillis();
    this.service.reportUserRank(i != 0);
  }
}
