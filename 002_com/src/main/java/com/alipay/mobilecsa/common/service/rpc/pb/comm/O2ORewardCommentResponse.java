/*
 * Wire protobuf response to a comment-reward call: result code, success flag and description.
 * fillTagValue sets one field per tag. equals and hashCode walk the fields in tag order, and
 * hashCode keeps its result in the field inherited from Message once that result is nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.comm;

import com.squareup.wire.Message;

public final class O2ORewardCommentResponse
  extends Message
{
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_RESULTCODE = 1;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 2;
  public String resultCode;
  public String resultDesc;
  public Boolean success;
  
  public O2ORewardCommentResponse() {}
  
  /**
   * Copies the three references. A null argument yields a message with all fields null.
   */
  public O2ORewardCommentResponse(O2ORewardCommentResponse response)
  {
    super();
    if (response != null)
    {
      resultCode = response.resultCode;
      success = response.success;
      resultDesc = response.resultDesc;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    // Non-instances, null included, are unequal before any field is read.
    if (!(paramObject instanceof O2ORewardCommentResponse)) {
      return false;
    }
    O2ORewardCommentResponse other = (O2ORewardCommentResponse)paramObject;
    return equals(resultCode, other.resultCode) && equals(success, other.success)
        && equals(resultDesc, other.resultDesc);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2ORewardCommentResponse fillTagValue(int paramInt, Object paramObject)
  {
    // Tag 2 must carry a Boolean and tags 1 and 3 a String, otherwise ClassCastException. A null
    // value clears the field, and unmatched tags change nothing.
    switch (paramInt)
    {
    case 1:
      this.resultCode = ((String)paramObject);
      break;
    case 2:
      this.success = ((Boolean)paramObject);
      break;
    case 3:
      this.resultDesc = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }
  
  // The result is cached in the inherited hashCode field; 0 means not yet computed.
  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // When every field is null the result stays 0 and the computation repeats on each call.
    if (result == 0)
    {
      result = resultCode != null ? resultCode.hashCode() : 0;
      // Example: resultCode null and success true give 0, then 1231, then 1231*37 = 45547 when
      // resultDesc is null.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
