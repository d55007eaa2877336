/*
 * Wire protobuf response to a comment-like call: result code, success flag and description. Fields
 * can be set by tag through fillTagValue. equals and hashCode use the fields in tag order (code,
 * success, description) rather than declaration order, and the hash is memoised in the field
 * inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.comm;

import com.squareup.wire.Message;

public final class O2OLikeCommentResponse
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
  
  public O2OLikeCommentResponse() {}
  
  /**
   * A null response yields an empty message. Otherwise the three references are shared with the
   * source.
   */
  public O2OLikeCommentResponse(O2OLikeCommentResponse response)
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
    // Also rejects null; the class is final, so equality stays symmetric.
    if (!(paramObject instanceof O2OLikeCommentResponse)) {
      return false;
    }
    O2OLikeCommentResponse other = (O2OLikeCommentResponse)paramObject;
    return equals(resultCode, other.resultCode) && equals(success, other.success)
        && equals(resultDesc, other.resultDesc);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2OLikeCommentResponse fillTagValue(int paramInt, Object paramObject)
  {
    // Casts follow the tag: tags 1 and 3 take String, tag 2 takes Boolean. A mismatch throws
    // ClassCastException, and other tags are ignored.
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
    // Only a nonzero result is cached; an all-null response recomputes 0 on every call.
    if (result == 0)
    {
      result = resultCode != null ? resultCode.hashCode() : 0;
      // Example: success false with the other fields null gives 0, then 1237, then 1237*37 =
      // 45769.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
