/*
 * Carries a summary result as a Wire protobuf message: a user id, a success flag with result code
 * and description, received and sent counts and amounts, and a year, each under its own field tag
 * from 1 to 9. Fields can be copied from another instance, set one at a time by tag through
 * fillTagValue, compared by value, and hashed into a value cached in the inherited hashCode field.
 * Counts are Integers while amounts are kept as strings.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class MessageSummaryResponse extends Message
{
  public static final String DEFAULT_RECEIVETOTALAMOUNT = "";
  public static final Integer DEFAULT_RECEIVETOTALCOUNT = Integer.valueOf(0);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_SENDTOTALAMOUNT = "";
  public static final Integer DEFAULT_SENDTOTALCOUNT = Integer.valueOf(0);
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_YEAR = "";
  public static final int TAG_RECEIVETOTALAMOUNT = 6;
  public static final int TAG_RECEIVETOTALCOUNT = 5;
  public static final int TAG_RESULTCODE = 3;
  public static final int TAG_RESULTDESC = 4;
  public static final int TAG_SENDTOTALAMOUNT = 8;
  public static final int TAG_SENDTOTALCOUNT = 7;
  public static final int TAG_SUCCESS = 2;
  public static final int TAG_USERID = 1;
  public static final int TAG_YEAR = 9;

  public String receiveTotalAmount;

  public Integer receiveTotalCount;

  public String resultCode;

  public String resultDesc;

  public String sendTotalAmount;

  public Integer sendTotalCount;

  public Boolean success;

  public String userId;

  public String year;

  public MessageSummaryResponse()
  {
  }

  public MessageSummaryResponse(MessageSummaryResponse response)
  {
    super();
    // A null source leaves every field null instead of failing.
    if (response == null)
      return;
    this.userId = response.userId;
    this.success = response.success;
    this.resultCode = response.resultCode;
    this.resultDesc = response.resultDesc;
    this.receiveTotalCount = response.receiveTotalCount;
    this.receiveTotalAmount = response.receiveTotalAmount;
    this.sendTotalCount = response.sendTotalCount;
    this.sendTotalAmount = response.sendTotalAmount;
    this.year = response.year;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if ((other instanceof MessageSummaryResponse))
    {
      MessageSummaryResponse response = (MessageSummaryResponse)other;
      // Fields are compared in tag order through the inherited two-argument equals, and the first
      // mismatch ends the check.
      return (equals(this.userId, response.userId)) && (equals(this.success, response.success)) && (equals(this.resultCode, response.resultCode)) && (equals(this.resultDesc, response.resultDesc)) && (equals(this.receiveTotalCount, response.receiveTotalCount)) && (equals(this.receiveTotalAmount, response.receiveTotalAmount)) && (equals(this.sendTotalCount, response.sendTotalCount)) && (equals(this.sendTotalAmount, response.sendTotalAmount)) && (equals(this.year, response.year));
    }
    return false;
  }

  public final MessageSummaryResponse fillTagValue(int tag, Object value)
  {
    // Each case casts value to its field's type, so a value of the wrong type throws
    // ClassCastException; tags outside 1 to 9 leave the message unchanged.
    switch (tag)
    {
    default:
      return this;
    case 1:
      this.userId = ((String)value);
      return this;
    case 2:
      this.success = ((Boolean)value);
      return this;
    case 3:
      this.resultCode = ((String)value);
      return this;
    case 4:
      this.resultDesc = ((String)value);
      return this;
    case 5:
      this.receiveTotalCount = ((Integer)value);
      return this;
    case 6:
      this.receiveTotalAmount = ((String)value);
      return this;
    case 7:
      this.sendTotalCount = ((Integer)value);
      return this;
    case 8:
      this.sendTotalAmount = ((String)value);
      return this;
    // Tag 9 has no body of its own and falls through to the year assignment after the switch.
    case 9:
    }
    this.year = ((String)value);
    return this;
  }

  public final int hashCode()
  {
    int k = 0;
    int i = this.hashCode;
    // A stored 0 counts as not yet computed, so a message whose hash works out to 0, such as one
    // with every field null, is hashed again on each call.
    if (i == 0)
    {
      // Each field's hash is folded in with a factor of 37; null fields count as 0
      i = this.userId != null ? this.userId.hashCode() : 0;
      i = i * 37 + (this.success != null ? this.success.hashCode() : 0);
      i = i * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      i = i * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      i = i * 37 + (this.receiveTotalCount != null ? this.receiveTotalCount.hashCode() : 0);
      i = i * 37 + (this.receiveTotalAmount != null ? this.receiveTotalAmount.hashCode() : 0);
      i = i * 37 + (this.sendTotalCount != null ? this.sendTotalCount.hashCode() : 0);
      i = i * 37 + (this.sendTotalAmount != null ? this.sendTotalAmount.hashCode() : 0);
      // Example: with only year set to "a", the eight earlier fields leave i at 0, so the result
      // is 0 * 37 + 97 = 97.
      if (this.year != null)
        k = this.year.hashCode();
      i = i * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
