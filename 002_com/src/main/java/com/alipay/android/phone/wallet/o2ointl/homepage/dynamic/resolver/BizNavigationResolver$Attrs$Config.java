/*
 * Names the resolver config keys that hold the template names for navigation items and their row
 * containers.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class BizNavigationResolver$Attrs$Config
{
  public static final String bizItem = "bizItem";
  public static final String bizItemContainer = "bizItemContainer";

  private BizNavigationResolver$Attrs$Config()
  {
  }
}
