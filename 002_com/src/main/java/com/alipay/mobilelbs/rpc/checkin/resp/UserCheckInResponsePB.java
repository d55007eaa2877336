/*
 * Holds the result of a check-in call as a Wire message: a success flag, a message and a status
 * code. Fields are filled by tag through fillTagValue, and all three drive equals and hashCode.
 */
package com.alipay.mobilelbs.rpc.checkin.resp;

import com.squareup.wire.Message;

public final class UserCheckInResponsePB
  extends Message
{
  /**
   * These defaults are not applied here, so an unset field reads as null rather than false, empty
   * or 0.
   */
  public static final String DEFAULT_MESSAGE = "";
  public static final Integer DEFAULT_STATUSCODE = Integer.valueOf(0);
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_MESSAGE = 2;
  public static final int TAG_STATUSCODE = 3;
  public static final int TAG_SUCCESS = 1;
  public String message;
  public Integer statusCode;
  public Boolean success;
  
  public UserCheckInResponsePB() {}
  
  public UserCheckInResponsePB(UserCheckInResponsePB paramUserCheckInResponsePB)
  {
    super();
    if (paramUserCheckInResponsePB == null) {
      return;
    }
    this.success = paramUserCheckInResponsePB.success;
    this.message = paramUserCheckInResponsePB.message;
    this.statusCode = paramUserCheckInResponsePB.statusCode;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof UserCheckInResponsePB)) {
      return false;
    }
    UserCheckInResponsePB other = (UserCheckInResponsePB)paramObject;
    return (equals(this.success, other.success)) && (equals(this.message, other.message)) && (equals(this.statusCode, other.statusCode));
  }
  
  /**
   * Tag 1 is success, 2 is message and 3 is statusCode, matching the TAG_ constants. Other tags
   * are ignored, and a value of the wrong type throws ClassCastException.
   */
  public final UserCheckInResponsePB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default: 
      return this;
    case 1: 
      this.success = ((Boolean)paramObject);
      return this;
    case 2: 
      this.message = ((String)paramObject);
      return this;
    case 3: 
      this.statusCode = ((Integer)paramObject);
      return this;
    }
  }
  
  public final int hashCode()
  {
    int k = this.hashCode;
    // Combines success, message and statusCode in that order with multiplier 37, then caches the
    // result. For success TRUE (hash 1231), a null message and statusCode 0, it gives
    // (1231*37+0)*37+0 = 1685239.
    if (k == 0)
    {
      k = this.success != null ? this.success.hashCode() : 0;
      k = k * 37 + (this.message != null ? this.message.hashCode() : 0);
      k = k * 37 + (this.statusCode != null ? this.statusCode.hashCode() : 0);
      this.hashCode = k;
    }
    return k;
  }
}
