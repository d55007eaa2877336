package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PayChannelPullRunnable
  implements Runnable
{
  final ConfigUtilBiz.OnFatchDone done;

  PayChannelPullRunnable(ConfigUtilBiz.OnFatchDone paramOnFatchDone)
  {
    this.done = paramOnFatchDone;
  }
  
  @Override
  public final void run()
  {
    OspSwitches localOspSwitches = ConfigUtilBiz.readOspSwitches();
    // Pay channels are pulled only when stored switches exist and enable the query. With no stored
    // switches, the pull is skipped.
    if ((localOspSwitches != null) && (localOspSwitches.queryPayChannelSwitch))
    {
      LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag, "do pull pay channels, switches: " + localOspSwitches);
      ConfigUtilBiz.access$8700(this.done);
      return;
    }
    LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag, "skip pull pay channels, switches: " + localOspSwitches);
  }
}
