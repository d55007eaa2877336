/*
 * Declares a query method over an IndexResult list that also takes an int type and an int limit,
 * next to the int constants TYPE_CONTACT (0) and TYPE_GROUP (1).
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public abstract interface ContactQueryer
{
  public static final int TYPE_CONTACT = 0;
  public static final int TYPE_GROUP = 1;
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

  public abstract void doQuery(List<IndexResult> results, String query, int type, int limit);
}
