/*
 * Declares one callback, downLoadApp, taking no arguments and returning nothing; sInjector is set
 * once, on interface initialization, to String.class.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface AppDownloadListener
{
  public static final Class sInjector = begin$sInjector();

  public static Class begin$sInjector()
  {
    Class c;
    if (Boolean.TRUE)
      c = String.class;
    else
      c = ClassVerifier.class;
    return c;
  }

  public abstract void downLoadApp();
}
