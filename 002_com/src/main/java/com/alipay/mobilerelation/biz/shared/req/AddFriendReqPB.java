/*
 * Wire message for an add-friend request with twelve nullable fields, each tied to one numeric
 * tag. Decoding feeds tag and value pairs to fillTagValue, which sets the matching field and
 * returns this so calls can chain. The copy constructor copies the same twelve fields. equals and
 * hashCode both cover all twelve, and hashCode caches its result in the inherited hashCode field,
 * so fields should not be changed once the message has been hashed.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.squareup.wire.Message;

public final class AddFriendReqPB extends Message
{
  /**
   * Per-field defaults; the instance fields are not initialised from them and stay null until set.
   */
  public static final String DEFAULT_ALIPAYACCOUNT = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_CREATOR = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final Boolean DEFAULT_NOTSHAREMOMENTS = Boolean.valueOf(false);
  public static final String DEFAULT_REMARKNAME = "";
  public static final String DEFAULT_REQFROM = "";
  /**
   * Declared without a value and assigned false in the static block below.
   */
  public static final Boolean DEFAULT_SHOWREALNAME;
  public static final String DEFAULT_SOURCE = "";
  public static final String DEFAULT_SOURCEBIZTYPE = "";
  public static final String DEFAULT_TARGETUSERID = "";
  public static final Boolean DEFAULT_UNUSUAL;
  /**
   * Field numbers matched by fillTagValue's switch; tags 1 to 12 each map to exactly one field.
   */
  public static final int TAG_ALIPAYACCOUNT = 2;
  public static final int TAG_BIZTYPE = 5;
  public static final int TAG_CREATOR = 8;
  public static final int TAG_MESSAGE = 4;
  public static final int TAG_NOTSHAREMOMENTS = 9;
  public static final int TAG_REMARKNAME = 6;
  public static final int TAG_REQFROM = 11;
  public static final int TAG_SHOWREALNAME = 7;
  public static final int TAG_SOURCE = 3;
  public static final int TAG_SOURCEBIZTYPE = 12;
  public static final int TAG_TARGETUSERID = 1;
  public static final int TAG_UNUSUAL = 10;

  public String alipayAccount;

  public String bizType;

  public String creator;

  public String message;

  public Boolean notShareMoments;

  public String remarkName;

  public String reqFrom;

  public Boolean showRealName;

  public String source;

  public String sourceBizType;

  public String targetUserId;

  public Boolean unusual;

  /**
   * Gives the two Boolean defaults declared without a value their value, false, matching
   * DEFAULT_NOTSHAREMOMENTS.
   */
  static
  {
    DEFAULT_UNUSUAL = Boolean.valueOf(false);
    DEFAULT_SHOWREALNAME = Boolean.valueOf(false);
  }

  public AddFriendReqPB()
  {
  }

  /**
   * Copies every field by reference, which is enough because String and Boolean are immutable; a
   * null argument leaves all fields null.
   */
  public AddFriendReqPB(AddFriendReqPB other)
  {
    super();
    if (other == null)
      return;
    this.targetUserId = other.targetUserId;
    this.alipayAccount = other.alipayAccount;
    this.source = other.source;
    this.message = other.message;
    this.bizType = other.bizType;
    this.remarkName = other.remarkName;
    this.showRealName = other.showRealName;
    this.creator = other.creator;
    this.notShareMoments = other.notShareMoments;
    this.unusual = other.unusual;
    this.reqFrom = other.reqFrom;
    this.sourceBizType = other.sourceBizType;
  }

  /**
   * Equal only to another AddFriendReqPB whose twelve fields all match pairwise through the
   * inherited two-argument equals.
   */
  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof AddFriendReqPB))
      return false;
    AddFriendReqPB other = (AddFriendReqPB)object;
    return equals(this.targetUserId, other.targetUserId) && equals(this.alipayAccount, other.alipayAccount) && equals(this.source, other.source) && equals(this.message, other.message) && equals(this.bizType, other.bizType) && equals(this.remarkName, other.remarkName) && equals(this.showRealName, other.showRealName) && equals(this.creator, other.creator) && equals(this.notShareMoments, other.notShareMoments) && equals(this.unusual, other.unusual) && equals(this.reqFrom, other.reqFrom) && equals(this.sourceBizType, other.sourceBizType);
  }

  /**
   * Sets the field for one tag and returns this. The value must be a Boolean for tags 7, 9 and 10
   * and a String for the other tags, or the cast throws ClassCastException. A null value clears
   * the field, and unknown tags are ignored. Example: fillTagValue(4, "hi") sets message to "hi".
   */
  public final AddFriendReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.targetUserId = ((String)value);
      break;
    case 2:
      this.alipayAccount = ((String)value);
      break;
    case 3:
      this.source = ((String)value);
      break;
    case 4:
      this.message = ((String)value);
      break;
    case 5:
      this.bizType = ((String)value);
      break;
    case 6:
      this.remarkName = ((String)value);
      break;
    case 7:
      this.showRealName = ((Boolean)value);
      break;
    case 8:
      this.creator = ((String)value);
      break;
    case 9:
      this.notShareMoments = ((Boolean)value);
      break;
    case 10:
      this.unusual = ((Boolean)value);
      break;
    case 11:
      this.reqFrom = ((String)value);
      break;
    case 12:
      this.sourceBizType = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  /**
   * Builds a polynomial with multiplier 37 over the twelve fields in tag order, counting null as
   * 0, then caches it. Example: with only showRealName set to Boolean.TRUE (hash 1231), the result
   * is 1231·37^5, wrapped on int overflow. A cached 0 reads as "not computed", so a hash that is
   * really 0 is recomputed on every call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.targetUserId != null ? this.targetUserId.hashCode() : 0;
      result = result * 37 + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
      result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
      result = result * 37 + (this.remarkName != null ? this.remarkName.hashCode() : 0);
      result = result * 37 + (this.showRealName != null ? this.showRealName.hashCode() : 0);
      result = result * 37 + (this.creator != null ? this.creator.hashCode() : 0);
      result = result * 37 + (this.notShareMoments != null ? this.notShareMoments.hashCode() : 0);
      result = result * 37 + (this.unusual != null ? this.unusual.hashCode() : 0);
      result = result * 37 + (this.reqFrom != null ? this.reqFrom.hashCode() : 0);
      result = result * 37 + (this.sourceBizType != null ? this.sourceBizType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
