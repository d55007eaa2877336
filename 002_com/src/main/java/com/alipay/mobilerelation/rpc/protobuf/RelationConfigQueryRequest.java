/*
 * Wire protobuf request carrying a single optional string, subScope, under tag 1. It can be
 * copied, filled by tag, compared and hashed.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class RelationConfigQueryRequest
  extends Message
{
  public static final String DEFAULT_SUBSCOPE = "";
  public static final int TAG_SUBSCOPE = 1;
  
  public String subScope;
  
  public RelationConfigQueryRequest() {}
  
  public RelationConfigQueryRequest(RelationConfigQueryRequest other)
  {
    super();
    if (other != null) {
      this.subScope = other.subScope;
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RelationConfigQueryRequest)) {
      return false;
    }
    return equals(this.subScope, ((RelationConfigQueryRequest)obj).subScope);
  }
  
  public final RelationConfigQueryRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      // Any tag other than 1 is ignored. A non-String value throws ClassCastException.
      this.subScope = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero marks the hash as not cached, so a subScope that is null or hashes to 0 is recomputed
    // on every call. Set subScope before hashing, because the cache is not cleared when the field
    // changes.
    if (result == 0)
    {
      result = this.subScope != null ? this.subScope.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
