/*
 * Names the JSON keys that BizNavigationResolver reads from the block data and from each entry of
 * itemList.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class BizNavigationResolver$Attrs
{
  public static final String cdpSpaceCode = "cdpSpaceCode";
  public static final String imageUrl = "imageUrl";
  public static final String itemList = "itemList";
  public static final String jumpUrl = "jumpUrl";
  public static final String name = "name";
  public static final String objectId = "objectId";
  /**
   * Grouping key for rows: a missing, unparsable or negative value puts the entry in row 0.
   */
  public static final String rowIndex = "rowIndex";

  private BizNavigationResolver$Attrs()
  {
  }
}
