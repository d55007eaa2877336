/*
 * Declares onSearch, a callback taking the query text and a source string; begin$sInjector always
 * yields String.class.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface OnSearchListener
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

  public abstract void onSearch(String query, String source);
}
