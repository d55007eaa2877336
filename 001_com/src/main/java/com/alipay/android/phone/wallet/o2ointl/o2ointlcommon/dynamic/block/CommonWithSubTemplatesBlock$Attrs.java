/*
 * Holds the bizData key under which a block's title text is read.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block;

public class CommonWithSubTemplatesBlock$Attrs {
  public static final String title = "title";
}
