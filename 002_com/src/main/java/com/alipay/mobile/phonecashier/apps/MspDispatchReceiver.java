/*
 * Copies a broadcast's extras onto MspDispatchApp's payload. When the extras carry mqpCallbackNow
 * equal to "true", it returns the result at once and then clears them; otherwise they stay for
 * later use.
 */
package com.alipay.mobile.phonecashier.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class MspDispatchReceiver extends BroadcastReceiver
{
  final MspDispatchApp dispatchApp;

  MspDispatchReceiver(MspDispatchApp paramMspDispatchApp)
  {
    this.dispatchApp = paramMspDispatchApp;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // An intent without extras changes nothing.
    Bundle localBundle = paramIntent.getExtras();
    if (localBundle != null)
    {
      this.dispatchApp.mPayLoad.extras = localBundle;
      if ((localBundle.containsKey("mqpCallbackNow")) && ("true".equals(localBundle.getString("mqpCallbackNow"))))
      {
        this.dispatchApp.returnResult();
        this.dispatchApp.mPayLoad.extras = null;
      }
    }
  }
}
