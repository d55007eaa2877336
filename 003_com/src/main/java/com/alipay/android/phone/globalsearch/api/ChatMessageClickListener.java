/*
 * Lets a caller fetch, for one chat id string, both a name string and a list of GlobalSearchModel
 * entries; both methods take the same id.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public abstract interface ChatMessageClickListener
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

  public abstract ArrayList<GlobalSearchModel> getChatMessageList(String chatId);

  public abstract String getChatName(String chatId);
}
