/*
 * Process-wide holder of the application context, which H5App.init sets; getInstance creates the
 * single instance lazily with double-checked locking.
 */
package com.alipay.android.cashier.h5container.framework.app;

import android.content.Context;

public class H5ApplicationAgent
{
  private static H5ApplicationAgent instance;
  public Context appContext;

  private H5ApplicationAgent()
  {
  }

  public static H5ApplicationAgent getInstance()
  {
    if (instance == null)
    {
      synchronized (H5ApplicationAgent.class)
      {
        if (instance == null)
          instance = new H5ApplicationAgent();
      }
    }
    return instance;
  }
}
