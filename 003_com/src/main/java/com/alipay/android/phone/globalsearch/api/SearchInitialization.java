/*
 * Declares init, taking a type string, and quit, taking nothing; neither returns a value, and
 * sInjector holds String.class.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface SearchInitialization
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

  public abstract void init(String type);

  public abstract void quit();
}
