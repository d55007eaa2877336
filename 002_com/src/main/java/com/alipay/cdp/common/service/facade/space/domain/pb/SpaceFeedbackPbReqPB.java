/*
 * Carries a feedback request as a Wire message of six tagged fields: an object id, behavior, user
 * id, rule id, space code and an extInfos map. fillTagValue sets fields by tag, the copy
 * constructor takes every field from a source, and equals and hashCode combine all six fields in
 * tag order. No constructor applies the default constants, so unset fields remain null.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

public final class SpaceFeedbackPbReqPB extends Message
{
  public static final String DEFAULT_BEHAVIOR = "";
  public static final String DEFAULT_MRPRULEID = "";
  public static final String DEFAULT_SPACECODE = "";
  public static final Long DEFAULT_SPACEOBJECTID = Long.valueOf(0L);
  public static final String DEFAULT_USERID = "";
  public static final int TAG_BEHAVIOR = 2;
  public static final int TAG_EXTINFOS = 6;
  public static final int TAG_MRPRULEID = 4;
  public static final int TAG_SPACECODE = 5;
  public static final int TAG_SPACEOBJECTID = 1;
  public static final int TAG_USERID = 3;

  public String behavior;

  public MapStringString extInfos;

  public String mrpRuleId;

  public String spaceCode;

  public Long spaceObjectId;

  public String userId;

  public SpaceFeedbackPbReqPB()
  {
  }

  public SpaceFeedbackPbReqPB(SpaceFeedbackPbReqPB source)
  {
    super();
    if (source == null)
      return;
    this.spaceObjectId = source.spaceObjectId;
    this.behavior = source.behavior;
    this.userId = source.userId;
    this.mrpRuleId = source.mrpRuleId;
    this.spaceCode = source.spaceCode;
    // extInfos refers to the same MapStringString instance as the source, so a later change to its
    // entries shows in both requests.
    this.extInfos = source.extInfos;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SpaceFeedbackPbReqPB))
      return false;
    SpaceFeedbackPbReqPB message = (SpaceFeedbackPbReqPB)other;
    return (equals(this.spaceObjectId, message.spaceObjectId)) && (equals(this.behavior, message.behavior)) && (equals(this.userId, message.userId)) && (equals(this.mrpRuleId, message.mrpRuleId)) && (equals(this.spaceCode, message.spaceCode)) && (equals(this.extInfos, message.extInfos));
  }

  public final SpaceFeedbackPbReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.spaceObjectId = ((Long)value);
      break;
    case 2:
      this.behavior = ((String)value);
      break;
    case 3:
      this.userId = ((String)value);
      break;
    case 4:
      this.mrpRuleId = ((String)value);
      break;
    case 5:
      this.spaceCode = ((String)value);
      break;
    case 6:
      // Tag 6 takes a MapStringString, and the other tags take a Long or a String. A mismatched
      // type throws ClassCastException.
      this.extInfos = ((MapStringString)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // 0 means the hash has not been computed yet
    if (result == 0)
    {
      result = this.spaceObjectId != null ? this.spaceObjectId.hashCode() : 0;
      result = result * 37 + (this.behavior != null ? this.behavior.hashCode() : 0);
      result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      result = result * 37 + (this.mrpRuleId != null ? this.mrpRuleId.hashCode() : 0);
      result = result * 37 + (this.spaceCode != null ? this.spaceCode.hashCode() : 0);
      // extInfos contributes MapStringString.hashCode, which is 1 when that map's entries are
      // null. For example, if only such a map is set, the earlier steps stay 0 and the result is
      // 1.
      result = result * 37 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
