/*
 * Wire Message with one string field, queryId, at tag 1. It can be copied, filled through
 * fillTagValue, compared and hashed on that field alone.
 */
package com.alipay.mobilerelation.rpc.request;

import com.squareup.wire.Message;

public final class UserSelectionTagRequestPB extends Message
{
  public static final String DEFAULT_QUERYID = "";
  public static final int TAG_QUERYID = 1;

  public String queryId;

  public UserSelectionTagRequestPB()
  {
  }

  public UserSelectionTagRequestPB(UserSelectionTagRequestPB UserSelectTagRequest)
  {
    super();
    if (UserSelectTagRequest != null)
      this.queryId = UserSelectTagRequest.queryId;
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof UserSelectionTagRequestPB))
      return false;
    UserSelectionTagRequestPB localUserSelectTagRequestVO = (UserSelectionTagRequestPB)obj;
    return equals(this.queryId, localUserSelectTagRequestVO.queryId);
  }

  /**
   * Only tag 1 is handled, and every other tag leaves queryId unchanged.
   */
  public final UserSelectionTagRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.queryId = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // The hash is queryId's hash, or 0 when it is null, and it is cached only when nonzero.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.queryId != null)
      i = this.queryId.hashCode();
    else
      i = 0;
    this.hashCode = i;
    return i;
  }
}
