/*
 * Wire protobuf message holding a string key (tag 1) and a string value (tag 2). It can be filled
 * directly, copied from another instance, or filled by tag number; equality and the cached hash
 * both cover exactly these two fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendInvParam extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String key;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String value;

  public SendInvParam()
  {
  }

  /**
   * A null source leaves key and value null instead of throwing.
   */
  public SendInvParam(SendInvParam paramSendInvParam)
  {
    super();
    if (paramSendInvParam == null)
      return;
    this.key = paramSendInvParam.key;
    this.value = paramSendInvParam.value;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof SendInvParam))
      return false;
    SendInvParam localSendInvParam = (SendInvParam)paramObject;
    return (equals(this.key, localSendInvParam.key)) && (equals(this.value, localSendInvParam.value));
  }

  /**
   * Routes the value by proto tag and returns this for chaining; unknown tags are ignored, and a
   * non-String value throws ClassCastException.
   */
  public final SendInvParam fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      break;
    case 1:
      this.key = ((String)paramObject);
      break;
    case 2:
      this.value = ((String)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; e.g. key
    // null and value hash 5 give 0*37+5 = 5.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.key != null)
        j = this.key.hashCode();
      int k = 0;
      if (this.value != null)
        k = this.value.hashCode();
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
