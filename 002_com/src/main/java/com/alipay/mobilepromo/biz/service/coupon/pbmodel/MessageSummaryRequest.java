/*
 * Holds one optional year string as a Wire protobuf message under field tag 1, with value-based
 * equality and a hash cached in the inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class MessageSummaryRequest extends Message
{
  public static final String DEFAULT_YEAR = "";
  public static final int TAG_YEAR = 1;

  public String year;

  public MessageSummaryRequest()
  {
  }

  public MessageSummaryRequest(MessageSummaryRequest request)
  {
    super();
    // A null source gives an empty message whose year stays null.
    if (request == null)
      return;
    this.year = request.year;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if ((other instanceof MessageSummaryRequest))
      return equals(this.year, ((MessageSummaryRequest)other).year);
    return false;
  }

  public final MessageSummaryRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.year = ((String)value);
    }
    return this;
  }

  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero means not yet computed, so a year that is null or hashes to 0 is hashed again on each
    // call.
    if (i == 0)
    {
      i = this.year != null ? this.year.hashCode() : 0;
      this.hashCode = i;
    }
    return i;
  }
}
