/*
 * Calls onSwitchCamera on the bridge's a3DArRender as a Runnable, on whatever thread executes it.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

final class SwitchCameraTask
  implements Runnable
{
  final JSBridgeSupportImpl bridge;

  SwitchCameraTask(JSBridgeSupportImpl bridge)
  {
    this.bridge = bridge;
  }

  public final void run()
  {
    this.bridge.a3DArRender.onSwitchCamera();
  }
}
