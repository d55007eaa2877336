/*
 * Sends a follow request for the bridge's lifeId and reports the outcome to an AddFollowCallback.
 * The request goes through PublicPlatformService, looked up in the micro application context. The
 * success flag is written into the bridge's lifeFollowSuccess field, and the callback then reads
 * that field, so the bridge and this task share that state.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

final class AddLifeFollowTask
  implements Runnable
{
  final JSBridgeSupportImpl.AddFollowCallback callback;
  final JSBridgeSupportImpl bridge;

  AddLifeFollowTask(JSBridgeSupportImpl bridge, JSBridgeSupportImpl.AddFollowCallback callback)
  {
    this.bridge = bridge;
    this.callback = callback;
  }

  public final void run()
  {
    // Stays empty unless a non-null result supplies its message, which is then passed on as is.
    String resultMsg = "";
    try
    {
      MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
      PublicPlatformService service = (PublicPlatformService)microContext.getExtServiceByInterface(PublicPlatformService.class.getName());
      FollowReq req = new FollowReq();
      req.followObjectId = this.bridge.lifeId;
      req.followType = "PUBLIC";
      // With no service the request is skipped, and the callback gets whatever lifeFollowSuccess
      // already held, not a fresh false.
      if (service != null)
      {
        AddFollowResult result = service.addFollow(req);
        if (result != null)
        {
          Logger.d("JSBridgeSupportImpl", "addLifeFollow result.resultCode:" + result.resultCode);
          Logger.d("JSBridgeSupportImpl", "addLifeFollow result.success:" + result.success);
          this.bridge.lifeFollowSuccess = result.success;
          resultMsg = result.resultMsg;
        }
        else
        {
          Logger.e("JSBridgeSupportImpl", "addLifeFollow result is null");
        }
      }
    }
    catch (Throwable e)
    {
      // Any failure is logged and still falls through to the callback, including one from a
      // missing application instance or from addFollow itself.
      Logger.e("JSBridgeSupportImpl", "addLifeFollow exception:" + e);
    }
    // The callback is optional, and it runs on every path: after success, a null result, a missing
    // service or an exception.
    if (this.callback != null)
      this.callback.onFinish(this.bridge.lifeFollowSuccess, resultMsg);
  }
}
