package com.alipay.mobile.quinox.classloader;

/**
 * Runnable that defers createBundleClassLoaders on the given loader.
 */
final class HostLoaderTask
  implements Runnable
{
  HostLoaderTask(HostClassLoader loader)
  {
    this.hostLoader = loader;
  }

  public final void run() {
    HostClassLoader.createBundleClassLoaders(hostLoader);
  }

  final HostClassLoader hostLoader;
}
