/*
 * Declares onSearchResult, which receives a list of GlobalSearchModel items with the query text, a
 * fromServer flag and one extra GlobalSearchModel.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public abstract interface SearchResultListener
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

  public abstract void onSearchResult(List<GlobalSearchModel> models, String query, boolean fromServer, GlobalSearchModel extraModel);
}
