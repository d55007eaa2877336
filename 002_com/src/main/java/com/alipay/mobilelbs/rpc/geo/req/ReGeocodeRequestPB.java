/*
 * Carries a coordinate pair with a radius, an area level and an app key as a Wire message for the
 * reverse-geocoding calls of GeocodeService. Each field is set directly or through fillTagValue
 * and copied by the copy constructor. equals and hashCode use the fields in tag order.
 */
package com.alipay.mobilelbs.rpc.geo.req;

import com.squareup.wire.Message;

public final class ReGeocodeRequestPB
  extends Message
{
  public static final String DEFAULT_APPKEY = "";
  public static final Integer DEFAULT_AREALEVEL = Integer.valueOf(0);
  /**
   * The 0.0 coordinate defaults are only constants. Fields left unset stay null, not the point (0,
   * 0).
   */
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final Integer DEFAULT_RADIUS = Integer.valueOf(0);
  public static final int TAG_APPKEY = 1;
  public static final int TAG_AREALEVEL = 5;
  public static final int TAG_LATITUDE = 2;
  public static final int TAG_LONGITUDE = 3;
  public static final int TAG_RADIUS = 4;
  public String appKey;

  public Integer areaLevel;
  public Double latitude;
  public Double longitude;
  public Integer radius;
  
  public ReGeocodeRequestPB() {}
  
  public ReGeocodeRequestPB(ReGeocodeRequestPB paramReGeocodeRequestPB)
  {
    super();
    if (paramReGeocodeRequestPB == null) {
      return;
    }
    this.appKey = paramReGeocodeRequestPB.appKey;
    this.latitude = paramReGeocodeRequestPB.latitude;
    this.longitude = paramReGeocodeRequestPB.longitude;
    this.radius = paramReGeocodeRequestPB.radius;
    this.areaLevel = paramReGeocodeRequestPB.areaLevel;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof ReGeocodeRequestPB)) {
      return false;
    }
    ReGeocodeRequestPB other = (ReGeocodeRequestPB)paramObject;
    // Double fields are compared with Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
    return (equals(this.appKey, other.appKey)) && (equals(this.latitude, other.latitude)) && (equals(this.longitude, other.longitude)) && (equals(this.radius, other.radius)) && (equals(this.areaLevel, other.areaLevel));
  }
  
  /**
   * Tags 2 and 3 must receive a Double, and tags 4 and 5 an Integer. Passing an Integer or Float
   * for a coordinate throws ClassCastException.
   */
  public final ReGeocodeRequestPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default: 
      return this;
    case 1: 
      this.appKey = ((String)paramObject);
      return this;
    case 2: 
      this.latitude = ((Double)paramObject);
      return this;
    case 3: 
      this.longitude = ((Double)paramObject);
      return this;
    case 4: 
      this.radius = ((Integer)paramObject);
      return this;
    case 5: 
      this.areaLevel = ((Integer)paramObject);
      return this;
    }
  }
  
  public final int hashCode()
  {
    int k = this.hashCode;
    if (k == 0)
    {
      // Hashes in tag order with multiplier 37, with null counting as 0. The appKey hash comes
      // first, so it is multiplied by 37 four times. The cached value is reused while it is
      // nonzero.
      k = this.appKey != null ? this.appKey.hashCode() : 0;
      k = k * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      k = k * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      k = k * 37 + (this.radius != null ? this.radius.hashCode() : 0);
      k = k * 37 + (this.areaLevel != null ? this.areaLevel.hashCode() : 0);
      this.hashCode = k;
    }
    return k;
  }
}
