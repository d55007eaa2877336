/*
 * Wire protobuf request naming a user by userId (tag 1) and loginId (tag 2), both string fields
 * that stay null until they are set.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserReq extends Message
{
  public static final String DEFAULT_LOGINID = "";
  public static final String DEFAULT_USERID = "";
  public static final int TAG_LOGINID = 2;
  public static final int TAG_USERID = 1;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String loginId;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String userId;

  public UserReq()
  {
  }

  /**
   * Copies userId and loginId; a null source yields an empty request.
   */
  public UserReq(UserReq paramUserReq)
  {
    super();
    if (paramUserReq == null)
      return;
    this.userId = paramUserReq.userId;
    this.loginId = paramUserReq.loginId;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof UserReq))
      return false;
    UserReq localUserReq = (UserReq)paramObject;
    if ((!equals(this.userId, localUserReq.userId)) || (!equals(this.loginId, localUserReq.loginId)))
      return false;
    return true;
  }

  /**
   * Routes the value by proto tag and returns this either way; a non-String value throws
   * ClassCastException, and unknown tags are ignored.
   */
  public final UserReq fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      break;
    case 1:
      this.userId = ((String)paramObject);
      break;
    case 2:
      this.loginId = ((String)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Computed once and cached; e.g. userId hash 3 and loginId hash 4 give 3*37+4 = 115. A result
    // of 0 is computed again on later calls.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.userId != null)
        j = this.userId.hashCode();
      int k = 0;
      if (this.loginId != null)
        k = this.loginId.hashCode();
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
