/*
 * Copies level from an H5Config$Build; the byte-taking constructor only forwards to the private
 * one.
 */
package com.alipay.android.cashier.h5container.framework.app;

public class H5Config
{
  public int level;

  private H5Config(H5Config$Build paramBuild)
  {
    this.level = paramBuild.level;
  }

  H5Config(H5Config$Build paramBuild, byte paramByte)
  {
    this(paramBuild);
  }
}
