/*
 * Declares one query method taking a list of IndexResult, the query text and a boolean flag;
 * begin$sInjector returns String.class because Boolean.TRUE unboxes to true.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public abstract interface ChatQueryer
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

  public abstract void doQuery(List<IndexResult> results, String query, boolean flag);
}
