/*
 * Shows a toast, passing the bridge's context, the text and the duration straight to
 * Toast.makeText; it must run on a thread with a Looper.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.widget.Toast;

final class ToastTask
  implements Runnable
{
  final String text;
  final int duration;
  final JSBridgeSupportImpl bridge;

  ToastTask(JSBridgeSupportImpl bridge, String text, int duration)
  {
    this.bridge = bridge;
    this.text = text;
    this.duration = duration;
  }

  public final void run()
  {
    Toast.makeText(this.bridge.context, this.text, this.duration).show();
  }
}
