/*
 * Wire protobuf message pairing a foodId string (tag 1) with a foodName string (tag 2). Both
 * fields start null, and equals and hashCode compare and hash the two.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2ORecommendFoods extends Message
{
  public static final String DEFAULT_FOODID = "";
  public static final int TAG_FOODID = 1;
  public static final int TAG_FOODNAME = 2;

  public String foodId;
  public static final String DEFAULT_FOODNAME = "";

  public String foodName;

  public O2ORecommendFoods()
  {
  }

  /**
   * A null argument leaves both fields null, as the no-arg constructor does.
   */
  public O2ORecommendFoods(O2ORecommendFoods foods)
  {
    super();
    if (foods != null)
    {
      this.foodId = foods.foodId;
      this.foodName = foods.foodName;
    }
  }

  public final O2ORecommendFoods fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.foodId = ((String)value);
      break;
    case 2:
      this.foodName = ((String)value);
    }
    return this;
  }

  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof O2ORecommendFoods))
      bool = false;
    else
      bool = (equals(this.foodId, ((O2ORecommendFoods)other).foodId)) && (equals(this.foodName, ((O2ORecommendFoods)other).foodName));
    return bool;
  }

  /**
   * The hash is foodId's hash times 37 plus foodName's hash, with null counting as 0. It is cached
   * once it is nonzero.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.foodId != null ? this.foodId.hashCode() : 0;
      result = result * 37 + (this.foodName != null ? this.foodName.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
