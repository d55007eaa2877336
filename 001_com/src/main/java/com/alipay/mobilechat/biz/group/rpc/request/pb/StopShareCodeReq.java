/*
 * Wire protobuf request holding a single string token at tag 1, which can be set directly, copied
 * from another request or filled by tag number.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StopShareCodeReq extends Message
{
  public static final String DEFAULT_TOKEN = "";
  public static final int TAG_TOKEN = 1;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String token;

  public StopShareCodeReq()
  {
  }

  /**
   * A null source leaves token null.
   */
  public StopShareCodeReq(StopShareCodeReq paramStopShareCodeReq)
  {
    super();
    if (paramStopShareCodeReq == null)
      return;
    this.token = paramStopShareCodeReq.token;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof StopShareCodeReq))
      return false;
    StopShareCodeReq localStopShareCodeReq = (StopShareCodeReq)paramObject;
    return equals(this.token, localStopShareCodeReq.token);
  }

  /**
   * Only tag 1 sets token, casting the value to String; other tags are ignored and this is
   * returned either way.
   */
  public final StopShareCodeReq fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      break;
    case 1:
      this.token = ((String)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 means not yet computed, so a null token or a token whose hash is 0 is hashed
    // again on each call.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.token != null)
      i = this.token.hashCode();
    else
      i = 0;
    this.hashCode = i;
    return i;
  }
}
