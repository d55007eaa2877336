/*
 * Carries a feed id and a community id as a Wire message. Fields are set by numeric tag through
 * fillTagValue and compared pairwise in equals. The hash is computed once and cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class StickFeedReq extends Message
{
  public static final String DEFAULT_COMMUNITYID = "";
  public static final String DEFAULT_FEEDID = "";
  public static final int TAG_COMMUNITYID = 2;
  public static final int TAG_FEEDID = 1;

  public String communityId;

  public String feedId;

  public StickFeedReq()
  {
  }

  public StickFeedReq(StickFeedReq source)
  {
    super();
    if (source != null)
    {
      this.feedId = source.feedId;
      this.communityId = source.communityId;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof StickFeedReq))
      {
        result = false;
      }
      else
      {
        StickFeedReq that = (StickFeedReq)other;
        if (!equals(this.feedId, that.feedId))
          result = false;
        else if (!equals(this.communityId, that.communityId))
          result = false;
      }
    }
    return result;
  }

  /**
   * Tag 1 sets feedId and tag 2 sets communityId; any other tag is ignored. A non-String value
   * throws ClassCastException. The cached hash is not cleared here, so fill every field before the
   * first hashCode call.
   */
  public final StickFeedReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.feedId = ((String)value);
      break;
    case 2:
      this.communityId = ((String)value);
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
    // Zero means not yet computed. Example: feedId "a" (hash 97) with communityId null gives 97*37
    // = 3589.
    if (result == 0)
    {
      int feedIdHash = 0;
      if (this.feedId != null)
        feedIdHash = this.feedId.hashCode();
      int partial = result + feedIdHash * 37;
      if (this.communityId != null)
        result = this.communityId.hashCode();
      result = partial + result;
      this.hashCode = result;
    }
    return result;
  }
}
