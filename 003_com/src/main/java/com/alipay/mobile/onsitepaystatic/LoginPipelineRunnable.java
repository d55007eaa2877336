/*
 * Runs the onsite-pay setup steps that follow a login: it queues a DelayedLoginRunnable on the
 * receiver's handler, may start a background config fetch, and then registers for switch updates.
 * The steps run in that order, and each outcome is written to the trace log.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoginPipelineRunnable
  implements Runnable
{
  final LoginAndPayBroadCastReceiver receiver;

  LoginPipelineRunnable(LoginAndPayBroadCastReceiver paramLoginAndPayBroadCastReceiver)
  {
    this.receiver = paramLoginAndPayBroadCastReceiver;
  }
  
  @Override
  public final void run()
  {
    LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "get login PIPE Line!");
    // A zero delay still goes through the handler's queue, so the DelayedLoginRunnable runs later
    // on the handler's thread, not inside this call; the returned flag only says whether it was
    // queued.
    boolean bool = this.receiver.handler.postDelayed(new DelayedLoginRunnable(this), 0L);
    LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "is success:" + bool);
    String str = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_GET_INIT_ARGS_USE_RPC");
    LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "get roll back switch " + str);
    // Only the exact word "false" (any case) skips the fetch, so a missing value (null) or
    // something like "0" still triggers it.
    if (!"false".equalsIgnoreCase(str)) {
      ConfigUtilBiz.ftechConfigAtBackground(null);
    }
    LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "register get osp switches sync receiver");
    MonitorHelper.logRegistCallback();
    // This registers for switch updates whether or not the fetch above ran.
    bool = ConfigUtilBiz.registGetOspSwitches();
    LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "register result " + bool);
  }
}
