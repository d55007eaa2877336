/*
 * Receives onTimeout from ScanMonitorHandler when the latest timeout request expires.
 */
package com.alipay.phone.scancode.e;

public abstract interface TimeoutListener
{
  public abstract void onTimeout();
}
