/*
 * Wire protobuf request to reward a comment, carrying a comment id and a shop id. Fields can be
 * set by tag through fillTagValue. equals and hashCode cover both fields, with the hash memoised
 * in the field inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.comm;

import com.squareup.wire.Message;

public final class O2ORewardCommentRequest
  extends Message
{
  public static final String DEFAULT_COMMENTID = "";
  public static final String DEFAULT_SHOPID = "";
  public static final int TAG_COMMENTID = 1;
  /**
   * shopId uses tag 3, and no tag 2 is defined in this message.
   */
  public static final int TAG_SHOPID = 3;
  public String commentId;
  public String shopId;
  
  public O2ORewardCommentRequest() {}
  
  /**
   * A null request leaves both fields null.
   */
  public O2ORewardCommentRequest(O2ORewardCommentRequest request)
  {
    super();
    if (request != null)
    {
      commentId = request.commentId;
      shopId = request.shopId;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof O2ORewardCommentRequest)) {
      return false;
    }
    O2ORewardCommentRequest other = (O2ORewardCommentRequest)paramObject;
    return equals(commentId, other.commentId) && equals(shopId, other.shopId);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2ORewardCommentRequest fillTagValue(int paramInt, Object paramObject)
  {
    // Tag 2, like any other unknown tag, falls to default and changes nothing. A non-String value
    // throws ClassCastException.
    switch (paramInt)
    {
    case 1:
      this.commentId = ((String)paramObject);
      break;
    case 3:
      this.shopId = ((String)paramObject);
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
    if (result == 0)
    {
      result = commentId != null ? commentId.hashCode() : 0;
      // Example: commentId "a" (hash 97) with shopId null gives 97*37 = 3589. Both fields null
      // give 0, which is not cached.
      result = result * 37 + (shopId != null ? shopId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
