/*
 * Declares query callbacks that receive either one IndexResult or a list of them; the overloads
 * without the query string are marked deprecated, leaving the query-taking pair as the current
 * form.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public abstract interface QueryListener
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

  @Deprecated
  public abstract void doQuery(IndexResult result);

  public abstract void doQuery(IndexResult result, String query);

  @Deprecated
  public abstract void doQuery(List<IndexResult> results);

  public abstract void doQuery(List<IndexResult> results, String query);
}
