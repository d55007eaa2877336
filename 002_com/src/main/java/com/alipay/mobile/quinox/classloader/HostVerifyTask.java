/*
 * Wraps a call to loadBundles() on the given HostClassLoader's bundleManager in a Runnable, with
 * debug log lines at its start and end.
 */
package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.utils.TraceLogger;

final class HostVerifyTask
  implements Runnable
{
  HostVerifyTask(HostClassLoader loader)
  {
    this.hostLoader = loader;
  }

  public final void run()
  {
    TraceLogger.d("HostClassLoader", "BundleManager.verify() begin");
    this.hostLoader.bundleManager.loadBundles();
    TraceLogger.d("HostClassLoader", "BundleManager.verify() end");
  }

  final HostClassLoader hostLoader;
}
