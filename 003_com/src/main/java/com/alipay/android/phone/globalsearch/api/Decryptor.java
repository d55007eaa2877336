/*
 * Declares decryptValues, which takes a table name, an int type and two String arrays, names and
 * values, and returns a String array.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface Decryptor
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

  public abstract String[] decryptValues(String tableName, int type, String[] names, String[] values);
}
