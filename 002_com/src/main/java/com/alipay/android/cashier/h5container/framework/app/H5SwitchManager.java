/*
 * Lazily created singleton with double-checked locking, exposing a public SwitchProxy field that
 * stays null until assigned.
 */
package com.alipay.android.cashier.h5container.framework.app;

public class H5SwitchManager
{
  private static H5SwitchManager instance;
  public SwitchProxy switchProxy;

  public static H5SwitchManager getInstance()
  {
    if (instance == null)
    {
      synchronized (H5SwitchManager.class)
      {
        if (instance == null)
          instance = new H5SwitchManager();
      }
    }
    return instance;
  }
}
