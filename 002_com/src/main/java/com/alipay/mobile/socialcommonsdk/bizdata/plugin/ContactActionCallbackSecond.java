/*
 * Adapter that routes the contact picker's next-operation callback to the owning plugin. It keeps
 * the bridge context of the H5 call that opened the picker, so the reply goes back to that page.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class ContactActionCallbackSecond
  implements NextOpWithActionCallback
{
  /**
   * Set once in the constructor. Each instance is therefore bound to the single H5 call it was
   * created for.
   */
  final H5BridgeContext bridgeContext;
  final SocialH5ContactPluginNew plugin;

  ContactActionCallbackSecond(SocialH5ContactPluginNew paramSocialH5ContactPluginNew, H5BridgeContext paramH5BridgeContext)
  {
    this.plugin = paramSocialH5ContactPluginNew;
    this.bridgeContext = paramH5BridgeContext;
  }

  /**
   * Forwards unchanged to handleNextAction with the captured bridge context and returns its result. The
   * three ContactActionCallback classes are identical.
   */
  public final boolean handleNextOperation(NextOpWithActionCallback.UserOperation paramUserOperation, Activity paramActivity, NextOpWithActionCallback.SendNextAction paramSendNextAction)
  {
    return this.plugin.handleNextAction(this.bridgeContext, paramUserOperation, paramActivity, paramSendNextAction);
  }
}
