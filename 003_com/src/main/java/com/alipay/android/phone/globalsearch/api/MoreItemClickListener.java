/*
 * Declares a callback, onMoreItemClick, that receives a group string and the query text and
 * returns nothing.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface MoreItemClickListener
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

  public abstract void onMoreItemClick(String group, String query);
}
