/*
 * Timer task that refreshes the given stages from the server. It sends a stage query and, when
 * isValidStageResponse accepts the reply, syncs the result into the database and memory. It then
 * notifies observers once per app id and broadcasts the app ids as changed. An invalid reply is
 * dropped silently. Any exception is logged, and an RpcException with code 1002 makes the service
 * update the refresh time for these stage codes.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoRes;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.TimerTask;

final class StageRefreshTimerTask extends TimerTask
{
  final List stageCodes;
  final List appIds;
  final AppManageServiceImpl service;

  StageRefreshTimerTask(AppManageServiceImpl paramAppManageServiceImpl, List paramList1, List paramList2)
  {
    this.service = paramAppManageServiceImpl;
    this.stageCodes = paramList1;
    this.appIds = paramList2;
  }

  @Override
  public final void run()
  {
    try
    {
      // Uses the service's pre-stage flag, the unlimited scene, the current H5 version list and no
      // dump.
      PBStageInfoRes pBStageInfoRes = RpcPbUtil.queryStageInfo2(this.service.is_pre_stage, false, this.stageCodes, this.service.generateH5VersionList(), false);
      if (RpcPbUtil.isValidStageResponse(pBStageInfoRes))
      {
        LoggerFactory.getTraceLogger().debug("AppManageServiceImpl", "getStagesFromRemote success!");
        // Synced first, so the notifications below reach observers only after memory holds the new
        // data.
        this.service.syncResToDBAndMemory(pBStageInfoRes);
        Iterator localIterator = this.appIds.iterator();
        while (localIterator.hasNext())
        {
          String appId = (String)localIterator.next();
          this.service.notifyToObserver(new Observable(), new MemoryAppsChangeNotify(appId));
        }
        this.service.broadcastAppsDataChanged(this.appIds);
      }
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("AppManageServiceImpl", "getStagesFromRemote globalException!" + e.getMessage());
      // Result code 1002: the server limited the request, so push back the next refresh
      if ((e instanceof RpcException)) {
        if (((RpcException)e).getCode() == 1002) {
          LoggerFactory.getTraceLogger().info("AppManageServiceImpl", "getStagesFromRemote--error resultCode:1002");
          this.service.updateRefreshTimeForLimit(this.stageCodes);
        }
      }
    }
  }
}
