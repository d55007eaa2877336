/*
 * Runnable that fetches the payment channel list only when the stored switches enable it, passing
 * the caller's callback on to ConfigUtilBiz.fetchPayChannels.
 */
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
    // If no switches are stored yet (null), the fetch is skipped, as it is when
    // queryPayChannelSwitch is false; the callback is then not passed on at all.
    if ((localOspSwitches != null) && (localOspSwitches.queryPayChannelSwitch))
    {
      LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "do pull pay channels, switches: " + localOspSwitches);
      ConfigUtilBiz.fetchPayChannels(this.done);
      return;
    }
    LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "skip pull pay channels, switches: " + localOspSwitches);
  }
}
