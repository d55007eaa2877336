/*
 * Wire protobuf request identifying a user by userId (tag 1) and loginId (tag 2), plus an
 * inContacts flag (tag 3). All three fields start null, and the constructors do not apply
 * DEFAULT_INCONTACTS. Copying, filling by tag, equality and the cached hash cover the same three
 * fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfoReq extends Message
{
  public static final Boolean DEFAULT_INCONTACTS = Boolean.valueOf(false);
  public static final String DEFAULT_LOGINID = "";
  public static final String DEFAULT_USERID = "";
  public static final int TAG_INCONTACTS = 3;
  public static final int TAG_LOGINID = 2;
  public static final int TAG_USERID = 1;

  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public Boolean inContacts;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String loginId;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String userId;

  public UserInfoReq()
  {
  }

  /**
   * A null source yields a request whose three fields stay null.
   */
  public UserInfoReq(UserInfoReq paramUserInfoReq)
  {
    super();
    if (paramUserInfoReq == null)
      return;
    this.userId = paramUserInfoReq.userId;
    this.loginId = paramUserInfoReq.loginId;
    this.inContacts = paramUserInfoReq.inContacts;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof UserInfoReq))
      return false;
    UserInfoReq localUserInfoReq = (UserInfoReq)paramObject;
    if ((!equals(this.userId, localUserInfoReq.userId)) || (!equals(this.loginId, localUserInfoReq.loginId)) || (!equals(this.inContacts, localUserInfoReq.inContacts)))
      return false;
    return true;
  }

  /**
   * Tags 1 and 2 expect a String and tag 3 expects a Boolean; a value of another type throws
   * ClassCastException, and unknown tags leave the request unchanged.
   */
  public final UserInfoReq fillTagValue(int paramInt, Object paramObject)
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
      break;
    case 3:
      this.inContacts = ((Boolean)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.userId != null)
        j = this.userId.hashCode();
      int k = 0;
      if (this.loginId != null)
        k = this.loginId.hashCode();
      int m = 0;
      if (this.inContacts != null)
        m = this.inContacts.hashCode();
      // Folds the three hashes in tag order with multiplier 37; e.g. both ids null and inContacts
      // TRUE (hash 1231) give (0*37+0)*37+1231 = 1231.
      i = (j * 37 + k) * 37 + m;
      this.hashCode = i;
    }
    return i;
  }
}
