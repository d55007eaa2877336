/*
 * Wire protobuf request for a single profile, holding one ReqRecord (tag 1) plus a source type and
 * a business ID string. It is the single-record counterpart of SimpleMultiReq, which carries a
 * list under the same tag numbers.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class SimpleProfileReq
  extends Message
{
  public static final String DEFAULT_BIZID = "";
  public static final String DEFAULT_SOURCETYPE = "";
  public static final int TAG_BIZID = 3;
  public static final int TAG_RECORD = 1;
  public static final int TAG_SOURCETYPE = 2;
  
  public String bizId;
  
  public ReqRecord record;
  
  public String sourceType;
  
  public SimpleProfileReq() {}
  
  public SimpleProfileReq(SimpleProfileReq other)
  {
    super();
    if (other != null)
    {
      // The copy shares the same ReqRecord object as the source. A change to that record's fields
      // shows through both requests, and a hash that either request has already cached will not
      // reflect the change.
      this.record = other.record;
      this.sourceType = other.sourceType;
      this.bizId = other.bizId;
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SimpleProfileReq)) {
      return false;
    }
    SimpleProfileReq other = (SimpleProfileReq)obj;
    return (equals(this.record, other.record)) && (equals(this.sourceType, other.sourceType)) && (equals(this.bizId, other.bizId));
  }
  
  public final SimpleProfileReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      // Tag 1 expects a ReqRecord instance, and any other type throws ClassCastException.
      this.record = ((ReqRecord)value);
      break;
    case 2: 
      this.sourceType = ((String)value);
      break;
    case 3: 
      this.bizId = ((String)value);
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
    if (result == 0)
    {
      // Unlike SimpleMultiReq, a null record adds 0 here rather than 1. A non-null record
      // contributes its own cached hashCode.
      result = this.record != null ? this.record.hashCode() : 0;
      result = result * 37 + (this.sourceType != null ? this.sourceType.hashCode() : 0);
      result = result * 37 + (this.bizId != null ? this.bizId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
