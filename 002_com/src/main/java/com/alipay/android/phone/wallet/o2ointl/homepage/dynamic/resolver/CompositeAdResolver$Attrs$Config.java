/*
 * Names the resolver config key that holds the ad item template name.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class CompositeAdResolver$Attrs$Config
{
  public static final String item = "item";

  private CompositeAdResolver$Attrs$Config()
  {
  }
}
