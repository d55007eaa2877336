/*
 * A Wire protobuf request for the pk operation, holding the caller's own pet type at tag 6 and a
 * friend's user id at tag 7. fillTagValue routes each decoded value by tag. equals and hashCode
 * use both fields, and the hash is cached in the inherited field.
 */
package com.alipay.distinguishprod.common.service.pet.request;

import com.squareup.wire.Message;

public final class PKReqPB extends Message
{
  public static final String DEFAULT_FRIENDUSERID = "";
  public static final String DEFAULT_MYPETTYPE = "";
  public static final int TAG_FRIENDUSERID = 7;
  public static final int TAG_MYPETTYPE = 6;
  public String friendUserId;
  public String myPetType;

  public PKReqPB()
  {
  }

  /**
   * Copy constructor; a null source yields a message with both fields null.
   */
  public PKReqPB(PKReqPB message)
  {
    super();
    if (message != null)
    {
      this.myPetType = message.myPetType;
      this.friendUserId = message.friendUserId;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof PKReqPB))
        bool = false;
      else if ((!equals(this.myPetType, ((PKReqPB)other).myPetType)) || (!equals(this.friendUserId, ((PKReqPB)other).friendUserId)))
        bool = false;
    }
    return bool;
  }

  public final PKReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 6:
      this.myPetType = (String)value;
      break;
    case 7:
      this.friendUserId = (String)value;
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
      if (this.myPetType != null)
        i = this.myPetType.hashCode();
      else
        i = 0;
      // Combines as 37 * hash(myPetType) + hash(friendUserId), with null counted as 0; for
      // example, hashes 2 and 5 give 79.
      i *= 37;
      if (this.friendUserId != null)
        i += this.friendUserId.hashCode();
      this.hashCode = i;
    }
    return i;
  }
}
