/*
 * Names the JSON keys that CompositeAdResolver reads from the block data and from each ad item.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class CompositeAdResolver$Attrs
{
  public static final String actionUrl = "actionUrl";
  public static final String cdpSpaceCode = "cdpSpaceCode";
  /**
   * Image URL loaded into the ad, while actionUrl is what a click opens.
   */
  public static final String hrefUrl = "hrefUrl";
  public static final String itemList = "itemList";
  public static final String name = "name";
  public static final String objectId = "objectId";
  /**
   * Taken from the first item of a row only, they set the image ratio for the whole row.
   */
  public static final String picHeight = "picHeight";
  public static final String picWidth = "picWidth";
  public static final String rowIndex = "rowIndex";
  public static final String title = "title";

  private CompositeAdResolver$Attrs()
  {
  }
}
