/*
 * Holds a result status and a memo string as a Wire message. Values come in by tag through
 * fillTagValue, and both equals and the cached hashCode use the two fields in the order
 * resultStatus, memo.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class DelReplyResp extends Message
{
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_RESULTSTATUS = "";
  public static final int TAG_MEMO = 2;
  public static final int TAG_RESULTSTATUS = 1;

  public String memo;

  public String resultStatus;

  public DelReplyResp()
  {
  }

  /**
   * Copies both references from source; a null source leaves them null.
   */
  public DelReplyResp(DelReplyResp source)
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
      if (!(other instanceof DelReplyResp))
      {
        result = false;
      }
      else
      {
        DelReplyResp that = (DelReplyResp)other;
        if (!equals(this.resultStatus, that.resultStatus))
          result = false;
        else if (!equals(this.memo, that.memo))
          result = false;
      }
    }
    return result;
  }

  /**
   * Tag 1 sets resultStatus and tag 2 sets memo; others are ignored. A non-String value throws
   * ClassCastException, and the cached hash is not reset.
   */
  public final DelReplyResp fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.resultStatus = ((String)value);
      break;
    case 2:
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
      // Example: status "a" with memo null gives 97*37 + 0 = 3589.
      int partial = result + statusHash * 37;
      if (this.memo != null)
        result = this.memo.hashCode();
      result = partial + result;
      this.hashCode = result;
    }
    return result;
  }
}
