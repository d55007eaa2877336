/*
 * Keeps GestureConfigImpl's in-memory data current: on state 1, sent after a sync has saved, it
 * reloads all users' data from storage and ignores other states.
 */
package com.alipay.mobile.security.gesture.service;

import com.alipay.mobile.security.gesture.data.GestureConfigHelper;

final class ConfigUpdateListener implements BackToFrontListener
{
  final GestureConfigImpl configImpl;

  ConfigUpdateListener(GestureConfigImpl paramGestureConfigImpl)
  {
    this.configImpl = paramGestureConfigImpl;
  }

  public final void onStateChanged(int paramInt)
  {
    if (paramInt == 1)
    {
      GestureConfigImpl.log("GestureConfigImpl mem ug updated");
      this.configImpl.userGesture = GestureConfigHelper.getInstance().getUsersConfig();
    }
  }
}
