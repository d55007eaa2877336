/*
 * Holds a voice-to-text request as a Wire protobuf message with four string fields, each tagged 1
 * to 4. Fields are set directly, copied from another request, or filled one at a time through
 * fillTagValue by tag number. equals and hashCode compare and combine the same four fields in tag
 * order.
 */
package com.alipay.mobilesearch.biz.vtt.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceToTextRequest extends Message
{
  public static final String DEFAULT_AUDIOID = "";
  public static final String DEFAULT_AUDIOTYPE = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_UUID = "";
  public static final int TAG_AUDIOID = 1;
  public static final int TAG_AUDIOTYPE = 2;
  public static final int TAG_BIZTYPE = 3;
  public static final int TAG_UUID = 4;

  /**
   * All four fields are marked REQUIRED, but nothing in this class checks that they are set, so
   * each may still be null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public String audioId;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.STRING)
  public String audioType;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.STRING)
  public String bizType;

  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.STRING)
  public String uuid;

  public VoiceToTextRequest()
  {
  }

  /**
   * Makes a field-by-field copy; a null source leaves every field null.
   */
  public VoiceToTextRequest(VoiceToTextRequest request)
  {
    super();
    if (request == null)
      return;
    this.audioId = request.audioId;
    this.audioType = request.audioType;
    this.bizType = request.bizType;
    this.uuid = request.uuid;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof VoiceToTextRequest))
      return false;
    VoiceToTextRequest request = (VoiceToTextRequest)other;
    return (equals(this.audioId, request.audioId)) && (equals(this.audioType, request.audioType)) && (equals(this.bizType, request.bizType)) && (equals(this.uuid, request.uuid));
  }

  /**
   * Unknown tags are ignored and this is still returned. A value of the wrong type throws
   * ClassCastException.
   */
  public final VoiceToTextRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.audioId = ((String)value);
      break;
    case 2:
      this.audioType = ((String)value);
      break;
    case 3:
      this.bizType = ((String)value);
      break;
    case 4:
      this.uuid = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    // A cached value of 0 counts as not yet computed, so a hash that really is 0 is worked out
    // again on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int audioIdHash = this.audioId != null ? this.audioId.hashCode() : 0;
      int audioTypeHash = this.audioType != null ? this.audioType.hashCode() : 0;
      int bizTypeHash = this.bizType != null ? this.bizType.hashCode() : 0;
      int uuidHash = this.uuid != null ? this.uuid.hashCode() : 0;
      // For example, if audioIdHash is 1 and the rest are 0, the result is 37*(0+37*(0+1*37))+0 =
      // 50653.
      result = (37 * (bizTypeHash + (37 * (audioTypeHash + audioIdHash * 37)))) + uuidHash;
      this.hashCode = result;
    }
    return result;
  }
}
