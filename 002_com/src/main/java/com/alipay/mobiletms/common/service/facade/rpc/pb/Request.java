/*
 * Protobuf message with one optional string, birdParams, under tag 1; it is filled by the copy
 * constructor or by fillTagValue, and equals and hashCode look only at that string.
 */
package com.alipay.mobiletms.common.service.facade.rpc.pb;

import com.squareup.wire.Message;

public final class Request
  extends Message
{
  public static final String DEFAULT_BIRDPARAMS = "";
  public static final int TAG_BIRDPARAMS = 1;
  public String birdParams;
  
  public Request() {}
  
  public Request(Request paramRequest)
  {
    super();
    if (paramRequest != null) {
      this.birdParams = paramRequest.birdParams;
    }
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof Request)) {
      return false;
    }
    return equals(this.birdParams, ((Request)paramObject).birdParams);
  }
  
  /**
   * Tag 1 casts the value to String, so a value of another type throws ClassCastException; other
   * tags are ignored, and the message itself is returned for chaining.
   */
  public final Request fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1: 
      this.birdParams = ((String)paramObject);
      break;
    default: 
      break;
    }
    return this;
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero means no hash is cached yet; a null birdParams also hashes to zero, so in that case the
    // hash is recomputed on each call.
    if (i == 0)
    {
      if (this.birdParams != null) {
        i = this.birdParams.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = i;
    }
    return i;
  }
}
