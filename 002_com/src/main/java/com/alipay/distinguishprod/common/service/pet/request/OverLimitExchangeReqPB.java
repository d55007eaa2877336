/*
 * A Wire protobuf request with a single string field, token, at tag 6. It is the argument of
 * PetRpcService.exchangeOverLimit. Equality and the cached hash both depend on token alone.
 */
package com.alipay.distinguishprod.common.service.pet.request;

import com.squareup.wire.Message;

public final class OverLimitExchangeReqPB extends Message
{
  public static final String DEFAULT_TOKEN = "";
  public static final int TAG_TOKEN = 6;
  public String token;

  public OverLimitExchangeReqPB()
  {
  }

  public OverLimitExchangeReqPB(OverLimitExchangeReqPB message)
  {
    super();
    if (message != null)
      this.token = message.token;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof OverLimitExchangeReqPB))
      bool = false;
    else
      bool = equals(this.token, ((OverLimitExchangeReqPB)other).token);
    return bool;
  }

  /**
   * Only tag 6 is recognized; any other tag leaves the message unchanged, and a non-String value
   * throws ClassCastException.
   */
  public final OverLimitExchangeReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 6:
      this.token = (String)value;
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not yet computed
    int i = this.hashCode;
    if (i == 0)
    {
      // A null token hashes to 0, the not-computed marker, so the hash is recomputed on each call.
      if (this.token != null)
        i = this.token.hashCode();
      else
        i = 0;
      this.hashCode = i;
    }
    return i;
  }
}
