/*
 * Carries a single address string, to be resolved by GeocodeService.geocode, as a Wire message
 * under tag 1. Equality and hash depend on the address alone.
 */
package com.alipay.mobilelbs.rpc.geo.req;

import com.squareup.wire.Message;

public final class GeocodeRequestPB
  extends Message
{
  public static final String DEFAULT_ADDRESS = "";
  public static final int TAG_ADDRESS = 1;
  public String address;
  
  public GeocodeRequestPB() {}
  
  public GeocodeRequestPB(GeocodeRequestPB paramGeocodeRequestPB)
  {
    super();
    if (paramGeocodeRequestPB == null) {
      return;
    }
    this.address = paramGeocodeRequestPB.address;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof GeocodeRequestPB)) {
      return false;
    }
    return equals(this.address, ((GeocodeRequestPB)paramObject).address);
  }
  
  public final GeocodeRequestPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1: 
      // Tag 1 is the only field, and other tags are ignored. A value that is not a String throws
      // ClassCastException.
      this.address = ((String)paramObject);
      break;
    default: 
      break;
    }
    return this;
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // A null address hashes to 0, so its hash is worked out again on each call instead of being
      // reused from the cache.
      if (this.address != null) {
        i = this.address.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = i;
    }
    return i;
  }
}
