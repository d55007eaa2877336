/*
 * Serializable holder of three int values, pos, pypos and c4pypos, set together by the
 * three-argument constructor or left at zero.
 */
package com.alipay.mobile.personalbase.search;

import java.io.Serializable;

public class ItemMatchInfo
  implements Serializable
{
  public int pos;
  public int pypos;
  public int c4pypos;

  public ItemMatchInfo()
  {
  }

  public ItemMatchInfo(int pos, int pypos, int c4pypos)
  {
    this.pos = pos;
    this.pypos = pypos;
    this.c4pypos = c4pypos;
  }
}
