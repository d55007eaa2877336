/*
 * Declares queryRecent, which takes a list of RecentModel, the query text, an int count and a long
 * time value, and returns nothing.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public abstract interface RecentUseQueryListener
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

  public abstract void queryRecent(List<RecentModel> models, String query, int count, long time);
}
