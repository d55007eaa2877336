/*
 * Describes the result of a feedback call as a Wire message with a success flag, a result code and
 * description, and three numeric ids. fillTagValue sets one field per tag, the copy constructor
 * takes all six fields from a source, and equals and hashCode use the fields in tag order,
 * starting with success. The hash is cached in the inherited hashCode field, which fillTagValue
 * does not reset, so later field changes leave the cached value unchanged.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

public final class SpaceFeedbackResultPB extends Message
{
  public static final Long DEFAULT_GLOBALOPLOGID;
  public static final Long DEFAULT_ID;
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Long DEFAULT_USEROPLOGID;
  public static final int TAG_GLOBALOPLOGID = 6;
  public static final int TAG_ID = 4;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_USEROPLOGID = 5;

  public Long globalOpLogId;

  public Long id;

  public String resultCode;

  public String resultDesc;

  public Boolean success;

  public Long userOpLogId;

  /**
   * Sets the three Long defaults to zero when the class loads. No constructor uses them, so new
   * instances start with null fields.
   */
  static
  {
    DEFAULT_ID = Long.valueOf(0L);
    DEFAULT_USEROPLOGID = Long.valueOf(0L);
    DEFAULT_GLOBALOPLOGID = Long.valueOf(0L);
  }

  public SpaceFeedbackResultPB()
  {
  }

  public SpaceFeedbackResultPB(SpaceFeedbackResultPB source)
  {
    super();
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.resultDesc = source.resultDesc;
    this.id = source.id;
    this.userOpLogId = source.userOpLogId;
    this.globalOpLogId = source.globalOpLogId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SpaceFeedbackResultPB))
      return false;
    SpaceFeedbackResultPB message = (SpaceFeedbackResultPB)other;
    // Each pair goes through the inherited two-argument equals, so two results match when all six
    // fields hold equal values or are both null.
    return (equals(this.success, message.success)) && (equals(this.resultCode, message.resultCode)) && (equals(this.resultDesc, message.resultDesc)) && (equals(this.id, message.id)) && (equals(this.userOpLogId, message.userOpLogId)) && (equals(this.globalOpLogId, message.globalOpLogId));
  }

  public final SpaceFeedbackResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    // Tags outside 1 to 6 fall through to default and leave the message unchanged. Returning this
    // lets calls be chained.
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((String)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.id = ((Long)value);
      break;
    case 5:
      this.userOpLogId = ((Long)value);
      break;
    case 6:
      this.globalOpLogId = ((Long)value);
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
      // Example: with only id set to 5L, Long.hashCode gives 5, then 5*37=185 after userOpLogId
      // and 185*37=6845 after globalOpLogId. A result of 0 is not cached and is recomputed on the
      // next call.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 37 + (this.userOpLogId != null ? this.userOpLogId.hashCode() : 0);
      result = result * 37 + (this.globalOpLogId != null ? this.globalOpLogId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
