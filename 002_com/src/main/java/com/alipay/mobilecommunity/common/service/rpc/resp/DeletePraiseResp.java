/*
 * Stores a result status (tag 1) and a memo (tag 3) as a Wire message. Fields are filled through
 * fillTagValue, compared in equals, and hashed once into the inherited cache.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class DeletePraiseResp extends Message
{
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_RESULTSTATUS = "";
  /**
   * There is no tag 2 here, so fillTagValue ignores it like any other unknown tag.
   */
  public static final int TAG_MEMO = 3;
  public static final int TAG_RESULTSTATUS = 1;

  public String memo;

  public String resultStatus;

  public DeletePraiseResp()
  {
  }

  /**
   * A null source gives a message whose two fields stay null.
   */
  public DeletePraiseResp(DeletePraiseResp source)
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
      if (!(other instanceof DeletePraiseResp))
      {
        result = false;
      }
      else
      {
        DeletePraiseResp that = (DeletePraiseResp)other;
        if (!equals(this.resultStatus, that.resultStatus))
          result = false;
        else if (!equals(this.memo, that.memo))
          result = false;
      }
    }
    return result;
  }

  /**
   * Casting to String means a wrong value type throws ClassCastException. Fill fields before
   * hashCode, since the cache is not cleared here.
   */
  public final DeletePraiseResp fillTagValue(int tag, Object value)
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
      // Example: status null and memo "a" give 0 + 97 = 97.
      int partial = result + statusHash * 37;
      if (this.memo != null)
        result = this.memo.hashCode();
      result = partial + result;
      this.hashCode = result;
    }
    return result;
  }
}
