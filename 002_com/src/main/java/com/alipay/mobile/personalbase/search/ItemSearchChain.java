/*
 * Serializable record whose pri starts at 0, minfo and fs at null and isfc at false.
 */
package com.alipay.mobile.personalbase.search;

import java.io.Serializable;
import java.util.List;

public class ItemSearchChain
  implements Serializable
{
  public int pri = 0;
  public ItemMatchInfo minfo = null;
  public List fs = null;
  public Boolean isfc = Boolean.valueOf(false);
}
