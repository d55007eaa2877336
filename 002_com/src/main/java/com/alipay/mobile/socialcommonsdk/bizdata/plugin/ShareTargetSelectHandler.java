/*
 * Share-target handler like the full-select variant, except that sendShareTargetResult is called
 * with flags true, true, false, false. A cancel, or an exception while replying, sends an empty
 * object to the page.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;

final class ShareTargetSelectHandler
  implements SocialSdkShareService.ShareResultHandler
{
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  ShareTargetSelectHandler(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
  }

  public final void onShareCanceled(Bundle paramBundle)
  {
    this.bridgeContext.sendBridgeResult(new JSONObject());
  }

  /**
   * No reply on success; the page is answered from the other two callbacks.
   */
  public final void onShareSucceed(Bundle paramBundle)
  {
  }

  public final boolean onTargetSelected(Activity paramActivity, Bundle paramBundle)
  {
    try
    {
      this.plugin.sendShareTargetResult(paramBundle, this.bridgeContext, true, true, false, false);
    }
    catch (Exception localException)
    {
      SocialLogger.error("cm", localException);
      this.bridgeContext.sendBridgeResult(new JSONObject());
    }
    // Returns true on both the normal and the exception path.
    return true;
  }
}
