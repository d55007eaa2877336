/*
 * Lazily created singleton that supplies the shared H5Config.
 */
package com.alipay.android.cashier.h5container.framework.app;

public class H5ConfigManager
{
  private static H5ConfigManager instance;
  private H5Config config;

  private H5ConfigManager()
  {
  }

  public static H5ConfigManager getInstance()
  {
    if (instance == null)
    {
      synchronized (H5ConfigManager.class)
      {
        if (instance == null)
        {
          instance = new H5ConfigManager();
        }
      }
    }
    return instance;
  }

  public final H5Config getConfig()
  {
    // The first call builds the config from a fresh H5Config$Build, so level is 1 unless changed
    // afterwards; later calls return the same object.
    if (this.config == null)
    {
      H5Config$Build localBuild = new H5Config$Build();
      this.config = new H5Config(localBuild, (byte)0);
    }
    return this.config;
  }
}
