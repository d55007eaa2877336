/*
 * Wire protobuf request to like a comment: a comment id, a Boolean like option and a shop id.
 * Fields are set directly or by tag through fillTagValue, with cases matching the TAG_ constants.
 * equals compares all three in tag order. hashCode combines them with multiplier 37 and caches the
 * result in the inherited field, which fillTagValue leaves untouched.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.comm;

import com.squareup.wire.Message;

public final class O2OLikeCommentRequest
  extends Message
{
  public static final String DEFAULT_COMMENTID = "";
  public static final Boolean DEFAULT_LIKECOMMENTOPTION = Boolean.valueOf(false);
  public static final String DEFAULT_SHOPID = "";
  public static final int TAG_COMMENTID = 1;
  public static final int TAG_LIKECOMMENTOPTION = 2;
  public static final int TAG_SHOPID = 3;
  public String commentId;
  public Boolean likeCommentOption;
  public String shopId;
  
  public O2OLikeCommentRequest() {}
  
  /**
   * Copies the three references. A null request leaves them all null.
   */
  public O2OLikeCommentRequest(O2OLikeCommentRequest request)
  {
    super();
    if (request != null)
    {
      commentId = request.commentId;
      likeCommentOption = request.likeCommentOption;
      shopId = request.shopId;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    // instanceof also returns false for null, so no separate null check is needed.
    if (!(paramObject instanceof O2OLikeCommentRequest)) {
      return false;
    }
    O2OLikeCommentRequest other = (O2OLikeCommentRequest)paramObject;
    return equals(commentId, other.commentId) && equals(likeCommentOption, other.likeCommentOption)
        && equals(shopId, other.shopId);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2OLikeCommentRequest fillTagValue(int paramInt, Object paramObject)
  {
    // A mistyped value throws ClassCastException, a null value clears the field, and any tag other
    // than 1 to 3 is ignored.
    switch (paramInt)
    {
    case 1:
      this.commentId = ((String)paramObject);
      break;
    case 2:
      this.likeCommentOption = ((Boolean)paramObject);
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
    // A result of 0, as when all fields are null, is never cached and is recomputed each time.
    if (result == 0)
    {
      result = commentId != null ? commentId.hashCode() : 0;
      // Boolean hashes are 1231 for true and 1237 for false. With only likeCommentOption true set:
      // 0, then 1231, then 1231*37 = 45547.
      result = result * 37 + (likeCommentOption != null ? likeCommentOption.hashCode() : 0);
      result = result * 37 + (shopId != null ? shopId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
