package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block;

public class WithSubTemplatesBlock$Attrs {
  /**
   * Key under the block bizData holding the array of sub items.
   */
  public static final String itemList = "itemList";

  public static final String _itemIndex = "_itemIndex";
}
