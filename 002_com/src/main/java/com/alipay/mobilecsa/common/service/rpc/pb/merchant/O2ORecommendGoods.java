/*
 * Wire protobuf message holding a background URL, a title, a list of good names and an Integer
 * count, under tags 1 to 4. fillTagValue sets one field per tag and the copy constructor copies
 * all four. equals and hashCode cover all four in declaration order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2ORecommendGoods extends Message
{
  public static final String DEFAULT_BACKGROUDURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final List<String> DEFAULT_GOODNAME = Collections.emptyList();
  public static final Integer DEFAULT_GOODSCOUNT = Integer.valueOf(0);
  public static final int TAG_BACKGROUDURL = 1;
  public static final int TAG_GOODNAME = 3;
  public static final int TAG_GOODSCOUNT = 4;
  public static final int TAG_TITLE = 2;

  public String backgroudUrl;

  public String title;

  public List<String> goodName;

  public Integer goodsCount;

  public O2ORecommendGoods()
  {
  }

  /**
   * Only goodName passes through the inherited copyOf. The String and Integer fields are immutable
   * and are shared by reference.
   */
  public O2ORecommendGoods(O2ORecommendGoods goods)
  {
    super();
    if (goods != null)
    {
      this.backgroudUrl = goods.backgroudUrl;
      this.title = goods.title;
      this.goodName = copyOf(goods.goodName);
      this.goodsCount = goods.goodsCount;
    }
  }

  public final O2ORecommendGoods fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.backgroudUrl = ((String)value);
      break;
    case 2:
      this.title = ((String)value);
      break;
    case 3:
      this.goodName = immutableCopyOf((List)value);
      break;
    case 4:
      // A value for tag 4 must be an Integer; a Long or any other Number throws ClassCastException
      // here.
      this.goodsCount = ((Integer)value);
    }
    return this;
  }

  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof O2ORecommendGoods))
      bool = false;
    else
      bool = (equals(this.backgroudUrl, ((O2ORecommendGoods)other).backgroudUrl)) && (equals(this.title, ((O2ORecommendGoods)other).title)) && (equals(this.goodName, ((O2ORecommendGoods)other).goodName)) && (equals(this.goodsCount, ((O2ORecommendGoods)other).goodsCount));
    return bool;
  }

  /**
   * With every field null the hash runs 0, 0, 1, then 1*37+0 = 37. So an empty message hashes to
   * 37, which is cached after the first call.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // null fields count as 0, a null list as 1
      result = this.backgroudUrl != null ? this.backgroudUrl.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.goodName != null ? this.goodName.hashCode() : 1);
      result = result * 37 + (this.goodsCount != null ? this.goodsCount.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
