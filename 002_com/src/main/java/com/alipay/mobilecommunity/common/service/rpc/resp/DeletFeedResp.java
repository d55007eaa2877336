/*
 * Holds a result status under tag 1 and a memo under tag 3 as a Wire message. fillTagValue routes
 * values by tag, equals compares status then memo, and hashCode caches a value combined from both.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class DeletFeedResp extends Message
{
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_RESULTSTATUS = "";
  public static final int TAG_MEMO = 3;
  /**
   * memo uses tag 3, not 2. fillTagValue has no case 2, so a value sent under tag 2 is dropped.
   */
  public static final int TAG_RESULTSTATUS = 1;

  public String memo;

  public String resultStatus;

  public DeletFeedResp()
  {
  }

  public DeletFeedResp(DeletFeedResp source)
  {
    super();
    if (source != null)
    {
      this.resultStatus = source.resultStatus;
      this.memo = source.memo;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof DeletFeedResp))
      {
        result = false;
      }
      else
      {
        DeletFeedResp that = (DeletFeedResp)other;
        if (!equals(this.resultStatus, that.resultStatus))
          result = false;
        else if (!equals(this.memo, that.memo))
          result = false;
      }
    }
    return result;
  }

  /**
   * Returns this for chaining. A non-String value throws ClassCastException, and an already cached
   * hash is not reset.
   */
  public final DeletFeedResp fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.resultStatus = ((String)value);
      break;
    case 3:
      this.memo = ((String)value);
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
    if (result == 0)
    {
      int statusHash = 0;
      if (this.resultStatus != null)
        statusHash = this.resultStatus.hashCode();
      // Example: both fields "a" gives 97*37 + 97 = 3686; both null gives 0, which is recomputed
      // on each call.
      int partial = result + statusHash * 37;
      if (this.memo != null)
        result = this.memo.hashCode();
      result = partial + result;
      this.hashCode = result;
    }
    return result;
  }
}
