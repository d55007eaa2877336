/*
 * Protobuf message holding a list of template JSON strings under tag 1; it is filled by the copy
 * constructor or by fillTagValue, and equals and hashCode look only at that list.
 */
package com.alipay.mobiletms.common.service.facade.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class Response
  extends Message
{
  public static final List<String> DEFAULT_TEMPLATEJSONLIST = Collections.emptyList();
  public static final int TAG_TEMPLATEJSONLIST = 1;
  public List<String> templateJsonList;
  
  public Response() {}
  
  public Response(Response paramResponse)
  {
    super();
    if (paramResponse != null) {
      this.templateJsonList = copyOf(paramResponse.templateJsonList);
    }
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof Response)) {
      return false;
    }
    return equals(this.templateJsonList, ((Response)paramObject).templateJsonList);
  }
  
  public final Response fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1: 
      // Tag 1 expects a List and stores it through immutableCopyOf, whereas the copy constructor
      // goes through copyOf; other tags leave the message unchanged.
      this.templateJsonList = immutableCopyOf((List)paramObject);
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
      if (this.templateJsonList != null) {
        i = this.templateJsonList.hashCode();
      } else {
        // A null list hashes to 1 rather than 0, so this value is kept in the cache and the branch
        // above is not taken again.
        i = 1;
      }
      this.hashCode = i;
    }
    return i;
  }
}
