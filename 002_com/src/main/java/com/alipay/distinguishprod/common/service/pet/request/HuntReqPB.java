/*
 * A Wire protobuf request with two string fields: token at tag 6 and petType at tag 7. Values
 * arrive through fillTagValue. equals and hashCode compare and combine both fields, and the hash
 * is cached in the inherited field.
 */
package com.alipay.distinguishprod.common.service.pet.request;

import com.squareup.wire.Message;

public final class HuntReqPB extends Message
{
  public static final String DEFAULT_PETTYPE = "";
  public static final String DEFAULT_TOKEN = "";
  public static final int TAG_PETTYPE = 7;
  public static final int TAG_TOKEN = 6;
  public String petType;
  public String token;

  public HuntReqPB()
  {
  }

  public HuntReqPB(HuntReqPB message)
  {
    super();
    if (message != null)
    {
      this.token = message.token;
      this.petType = message.petType;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof HuntReqPB))
        bool = false;
      else if ((!equals(this.token, ((HuntReqPB)other).token)) || (!equals(this.petType, ((HuntReqPB)other).petType)))
        bool = false;
    }
    return bool;
  }

  /**
   * Tag 6 sets token and tag 7 sets petType. Other tags are ignored, and the same instance is
   * returned for chaining.
   */
  public final HuntReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 6:
      this.token = (String)value;
      break;
    case 7:
      this.petType = (String)value;
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not yet computed
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.token != null)
        i = this.token.hashCode();
      else
        i = 0;
      // Token's hash is scaled by 37 before petType's hash is added, so field order matters: a
      // token hash of 1 and a petType hash of 2 give 37 + 2 = 39.
      i *= 37;
      if (this.petType != null)
        i += this.petType.hashCode();
      this.hashCode = i;
    }
    return i;
  }
}
