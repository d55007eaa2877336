package com.alipay.mobilecsa.common.service.rpc.pb.city;

import com.squareup.wire.Message;

public final class O2OQueryCitiesRequest
  extends Message
{
  public static final String DEFAULT_CITYMD5 = "";
  public static final int TAG_CITYMD5 = 1;
  /**
   * Stays null until set; DEFAULT_CITYMD5 is not applied to it.
   */
  public String cityMd5;
  
  public O2OQueryCitiesRequest() {}
  
  public O2OQueryCitiesRequest(O2OQueryCitiesRequest request)
  {
    super();
    if (request != null) {
      cityMd5 = request.cityMd5;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof O2OQueryCitiesRequest)) {
      return false;
    }
    return equals(cityMd5, ((O2OQueryCitiesRequest)paramObject).cityMd5);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2OQueryCitiesRequest fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      // A non-String value throws ClassCastException; null clears cityMd5.
      this.cityMd5 = ((String)paramObject);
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
      // A null cityMd5 hashes to 0, which is not cached. The cache is never cleared, so set
      // cityMd5 before the first hashing.
      result = cityMd5 != null ? cityMd5.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
