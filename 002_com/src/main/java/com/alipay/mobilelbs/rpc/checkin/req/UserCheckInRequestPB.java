/*
 * Carries one check-in request as a Wire message passed to UserCheckInService.checkIn: a set of
 * device and client identifiers, a force flag and a LocationPB. Fields are set directly or by tag
 * number through fillTagValue. They are compared field by field in equals and hashed in the same
 * tag order in hashCode.
 */
package com.alipay.mobilelbs.rpc.checkin.req;

import com.alipay.mobilelbs.common.service.facade.vo.LocationPB;
import com.squareup.wire.Message;

public final class UserCheckInRequestPB
  extends Message
{
  /**
   * These defaults are not assigned by this class, so a new instance starts with every field null.
   */
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_APPKEY = "";
  public static final Boolean DEFAULT_FORCE = Boolean.valueOf(false);
  public static final String DEFAULT_IMEI = "";
  public static final String DEFAULT_IMSI = "";
  public static final String DEFAULT_MSPTID = "";
  public static final String DEFAULT_UTDID = "";
  /**
   * Tag numbers do not follow field declaration order. fillTagValue, equals and hashCode all
   * follow tag order, 1 through 8, instead.
   */
  public static final int TAG_APDID = 4;
  public static final int TAG_APPKEY = 1;
  public static final int TAG_FORCE = 7;
  public static final int TAG_IMEI = 5;
  public static final int TAG_IMSI = 6;
  public static final int TAG_LOCATION = 8;
  public static final int TAG_MSPTID = 3;
  public static final int TAG_UTDID = 2;
  public String apdid;
  public String appKey;
  public Boolean force;
  public String imei;
  public String imsi;
  public LocationPB location;
  public String mspTid;
  public String utdid;
  
  public UserCheckInRequestPB() {}
  
  /**
   * A null source leaves all fields null. Otherwise each field is assigned from the source, so
   * both requests share the same LocationPB object.
   */
  public UserCheckInRequestPB(UserCheckInRequestPB paramUserCheckInRequestPB)
  {
    super();
    if (paramUserCheckInRequestPB == null) {
      return;
    }
    this.appKey = paramUserCheckInRequestPB.appKey;
    this.utdid = paramUserCheckInRequestPB.utdid;
    this.mspTid = paramUserCheckInRequestPB.mspTid;
    this.apdid = paramUserCheckInRequestPB.apdid;
    this.imei = paramUserCheckInRequestPB.imei;
    this.imsi = paramUserCheckInRequestPB.imsi;
    this.force = paramUserCheckInRequestPB.force;
    this.location = paramUserCheckInRequestPB.location;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof UserCheckInRequestPB)) {
      return false;
    }
    UserCheckInRequestPB other = (UserCheckInRequestPB)paramObject;
    return (equals(this.appKey, other.appKey)) && (equals(this.utdid, other.utdid)) && (equals(this.mspTid, other.mspTid)) && (equals(this.apdid, other.apdid)) && (equals(this.imei, other.imei)) && (equals(this.imsi, other.imsi)) && (equals(this.force, other.force)) && (equals(this.location, other.location));
  }
  
  /**
   * Casts the value to the type of the field for that tag, so a mismatched type throws
   * ClassCastException. Unknown tags leave the request unchanged.
   */
  public final UserCheckInRequestPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default: 
      return this;
    case 1: 
      this.appKey = ((String)paramObject);
      return this;
    case 2: 
      this.utdid = ((String)paramObject);
      return this;
    case 3: 
      this.mspTid = ((String)paramObject);
      return this;
    case 4: 
      this.apdid = ((String)paramObject);
      return this;
    case 5: 
      this.imei = ((String)paramObject);
      return this;
    case 6: 
      this.imsi = ((String)paramObject);
      return this;
    case 7: 
      this.force = ((Boolean)paramObject);
      return this;
    case 8: 
      this.location = ((LocationPB)paramObject);
      return this;
    }
  }
  
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field and reused while it is nonzero. A
    // computed 0, as when every field is null, is worked out again on each call.
    int k = this.hashCode;
    if (k == 0)
    {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. A
      // field's weight therefore depends on its position, and reordering these lines changes every
      // hash.
      k = this.appKey != null ? this.appKey.hashCode() : 0;
      k = k * 37 + (this.utdid != null ? this.utdid.hashCode() : 0);
      k = k * 37 + (this.mspTid != null ? this.mspTid.hashCode() : 0);
      k = k * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
      k = k * 37 + (this.imei != null ? this.imei.hashCode() : 0);
      k = k * 37 + (this.imsi != null ? this.imsi.hashCode() : 0);
      k = k * 37 + (this.force != null ? this.force.hashCode() : 0);
      k = k * 37 + (this.location != null ? this.location.hashCode() : 0);
      this.hashCode = k;
    }
    return k;
  }
}
