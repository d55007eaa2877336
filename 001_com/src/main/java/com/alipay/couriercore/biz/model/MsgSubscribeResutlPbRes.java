/*
 * Defines the Wire protobuf response to a subscription query: a success flag, a result code and a
 * list of MsgSubscribePbRes entries. Copying, per-tag filling, equality and the stored hash follow
 * the same scheme as the entry class.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MsgSubscribeResutlPbRes extends Message
{
  public static final String DEFAULT_RESULTCODE = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final List<MsgSubscribePbRes> DEFAULT_MSGSUBSCRIBELIST = Collections.emptyList();
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_MSGSUBSCRIBELIST = 3;

  @ProtoField(tag=1,type=Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2 ,type=Datatype.STRING)
  public String resultCode;

  /**
   * Each entry in this list may itself hold nested sub-entries.
   */
  @ProtoField(tag=3 ,label= Label.REPEATED)
  public List<MsgSubscribePbRes> msgSubscribeList;

  public MsgSubscribeResutlPbRes()
  {
  }

  /**
   * A null message leaves success, resultCode and the list all null.
   */
  public MsgSubscribeResutlPbRes(MsgSubscribeResutlPbRes message)
  {
    super();
    if (message == null)
      return;
    this.success = message.success;
    this.resultCode = message.resultCode;
    this.msgSubscribeList = copyOf(message.msgSubscribeList);
  }

  @Override
  public final boolean equals(Object other)
  {
    MsgSubscribeResutlPbRes that;
    if (other != this)
    {
      if (!(other instanceof MsgSubscribeResutlPbRes))
        return false;
      that = (MsgSubscribeResutlPbRes)other;
      // All three fields must match for two distinct instances to be equal.
      if ((equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.msgSubscribeList, that.msgSubscribeList)))
        return true;
    }
    else
    {
      return true;
    }
    return false;
  }

  /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
  public final MsgSubscribeResutlPbRes fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((String)value);
      break;
    case 3:
      // The raw List cast is unchecked.
      this.msgSubscribeList = immutableCopyOf((List)value);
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
      int successHash = this.success != null ? this.success.hashCode() : 0;
      int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
      int listHash = this.msgSubscribeList != null ? this.msgSubscribeList.hashCode() : 1;
      // Expands to success·37² + resultCode·37 + list, with a null list counted as 1. Example:
      // success TRUE (hash 1231) with the other two null gives 1231·1369 + 1 = 1685240.
      result = listHash + (successHash * 37 + resultCodeHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
