/*
 * Holds the voice-to-text reply as a Wire message: a nested VttBaseResult status plus two optional
 * strings. As in the request, tags 1 to 3 drive fillTagValue, equals and hashCode in the same
 * order.
 */
package com.alipay.mobilesearch.biz.vtt.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceToTextRpcResult extends Message
{
  public static final String DEFAULT_QID = "";
  public static final String DEFAULT_UUID = "";
  public static final int TAG_BASE = 1;
  public static final int TAG_QID = 2;
  public static final int TAG_UUID = 3;

  @ProtoField(tag=1)
  public VttBaseResult base;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String qid;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String uuid;

  public VoiceToTextRpcResult()
  {
  }

  /**
   * The copy shares the same VttBaseResult instance, so changes to copy.base also show in the
   * source.
   */
  public VoiceToTextRpcResult(VoiceToTextRpcResult result)
  {
    super();
    if (result == null)
      return;
    this.base = result.base;
    this.qid = result.qid;
    this.uuid = result.uuid;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof VoiceToTextRpcResult))
      return false;
    VoiceToTextRpcResult result = (VoiceToTextRpcResult)other;
    return (equals(this.base, result.base)) && (equals(this.qid, result.qid)) && (equals(this.uuid, result.uuid));
  }

  public final VoiceToTextRpcResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // The value must already be a decoded VttBaseResult; any other type throws
      // ClassCastException.
      this.base = ((VttBaseResult)value);
      break;
    case 2:
      this.qid = ((String)value);
      break;
    case 3:
      this.uuid = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int baseHash = this.base != null ? this.base.hashCode() : 0;
      int qidHash = this.qid != null ? this.qid.hashCode() : 0;
      int uuidHash = this.uuid != null ? this.uuid.hashCode() : 0;
      // For example, baseHash 1 with qid and uuid null gives 37*(0+1*37)+0 = 1369.
      result = (37 * (qidHash + baseHash * 37)) + uuidHash;
      this.hashCode = result;
    }
    return result;
  }
}
