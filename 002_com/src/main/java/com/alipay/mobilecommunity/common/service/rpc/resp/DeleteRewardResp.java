/*
 * Keeps a result status under tag 1 and a memo under tag 3 in a Wire message. Values arrive
 * through fillTagValue, equals checks status before memo, and the hash is computed lazily and
 * cached.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class DeleteRewardResp extends Message
{
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_RESULTSTATUS = "";
  /**
   * Tag 2 has no case in fillTagValue, so a value under it is discarded.
   */
  public static final int TAG_MEMO = 3;
  public static final int TAG_RESULTSTATUS = 1;

  public String memo;

  public String resultStatus;

  public DeleteRewardResp()
  {
  }

  public DeleteRewardResp(DeleteRewardResp source)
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
      if (!(other instanceof DeleteRewardResp))
      {
        result = false;
      }
      else
      {
        // Fields are compared in tag order, and the comparison ends at the first unequal one.
        DeleteRewardResp that = (DeleteRewardResp)other;
        if (!equals(this.resultStatus, that.resultStatus))
          result = false;
        else if (!equals(this.memo, that.memo))
          result = false;
      }
    }
    return result;
  }

  /**
   * A non-String value throws ClassCastException; the cached hash is not reset when a field
   * changes.
   */
  public final DeleteRewardResp fillTagValue(int tag, Object value)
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
      // Example: status "a" and memo null give 97*37 = 3589.
      int partial = result + statusHash * 37;
      if (this.memo != null)
        result = this.memo.hashCode();
      result = partial + result;
      this.hashCode = result;
    }
    return result;
  }
}
