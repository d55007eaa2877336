/*
 * Wire protobuf request that batches ReqRecord entries (tag 1) together with a source type and a
 * business ID string. equals and hashCode cover the list and both strings. Through List.equals,
 * two requests match only when their records are equal element by element in the same order.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SimpleMultiReq
  extends Message
{
  public static final String DEFAULT_BIZID = "";
  public static final List<ReqRecord> DEFAULT_RECORD = Collections.emptyList();
  public static final String DEFAULT_SOURCETYPE = "";
  public static final int TAG_BIZID = 3;
  public static final int TAG_RECORD = 1;
  public static final int TAG_SOURCETYPE = 2;
  
  public String bizId;
  
  public List<ReqRecord> record;
  
  public String sourceType;
  
  public SimpleMultiReq() {}
  
  public SimpleMultiReq(SimpleMultiReq other)
  {
    super();
    if (other != null)
    {
      // Only the list goes through copyOf. The two strings are assigned by reference.
      this.record = copyOf(other.record);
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
    if (!(obj instanceof SimpleMultiReq)) {
      return false;
    }
    SimpleMultiReq other = (SimpleMultiReq)obj;
    return (equals(this.record, other.record)) && (equals(this.sourceType, other.sourceType)) && (equals(this.bizId, other.bizId));
  }
  
  public final SimpleMultiReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      // A value that is not a List throws ClassCastException. The raw cast does not check
      // elements, so a wrong element type only fails later, when an element is read as ReqRecord.
      this.record = immutableCopyOf((List)value);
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
      // List.hashCode folds in each ReqRecord.hashCode in order. A null list adds 1, so a request
      // with all fields null hashes to 1, then 37, then 1369.
      result = this.record != null ? this.record.hashCode() : 1;
      result = result * 37 + (this.sourceType != null ? this.sourceType.hashCode() : 0);
      result = result * 37 + (this.bizId != null ? this.bizId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
