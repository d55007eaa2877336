/*
 * Share-target handler that reports the picked targets back to the H5 page through the plugin's
 * sendShareTargetResult, with all four flags set to true. A cancel, or a failure while building
 * the reply, sends an empty object instead.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;

final class ShareFullSelectHandler
  implements SocialSdkShareService.ShareResultHandler
{
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  ShareFullSelectHandler(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final void onShareCanceled(Bundle paramBundle)
  {
    this.bridgeContext.sendBridgeResult(new JSONObject());
  }

  /**
   * Success needs no reply here; the page is answered from onTargetSelected or onShareCanceled.
   */
  public final void onShareSucceed(Bundle paramBundle)
  {
  }

  public final boolean onTargetSelected(Activity paramActivity, Bundle paramBundle)
  {
    try
    {
      this.plugin.sendShareTargetResult(paramBundle, this.bridgeContext, true, true, true, true);
    }
    catch (Exception localException)
    {
      SocialLogger.error("cm", localException);
      this.bridgeContext.sendBridgeResult(new JSONObject());
    }
    // Returns true whether or not the reply was built.
    return true;
  }
}
