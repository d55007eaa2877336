package com.alipay.mobile.quinox.classloader;

/**
 * Runnable that defers initClassLoadersFromInstallBundles on the given loader.
 */
final class HostLoaderTask
  implements Runnable
{
  HostLoaderTask(HostClassLoader loader)
  {
    this.hostLoader = loader;
  }

  public final void run() {
    hostLoader.initClassLoadersFromInstallBundles();
  }

  final HostClassLoader hostLoader;
}
