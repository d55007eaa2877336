/*
 * Wire protobuf reply to a batch profile request, holding a success flag, a result code, a
 * description and a list of SimpleProfileRecord entries under tags 1 to 4. Field for field it
 * matches RelationConfigQueryResult, except that tag 4 holds profile records instead of user ID
 * strings. Its copy, fill, equals and hash logic all follow the same tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SimpleMultiResult
  extends Message
{
  /**
   * This default is assigned 100 in the static block at the end of the class. Like the other
   * defaults, it is never written into instance fields here.
   */
  public static final Integer DEFAULT_RESULTCODE;
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final List<SimpleProfileRecord> DEFAULT_RECORD;
  public static final int TAG_RECORD = 4;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  
  public List<SimpleProfileRecord> record;
  
  public Integer resultCode;
  
  public String resultDesc;
  
  public Boolean success;
  
  public SimpleMultiResult() {}
  
  public SimpleMultiResult(SimpleMultiResult other)
  {
    super();
    if (other != null)
    {
      this.success = other.success;
      this.resultCode = other.resultCode;
      this.resultDesc = other.resultDesc;
      this.record = copyOf(other.record);
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SimpleMultiResult)) {
      return false;
    }
    SimpleMultiResult other = (SimpleMultiResult)obj;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.record, other.record));
  }
  
  public final SimpleMultiResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.success = ((Boolean)value);
      break;
    case 2: 
      this.resultCode = ((Integer)value);
      break;
    case 3: 
      this.resultDesc = ((String)value);
      break;
    case 4: 
      // Tag 4 is the only list field. Because the cast is raw, the elements are not checked to be
      // SimpleProfileRecord until they are read.
      this.record = immutableCopyOf((List)value);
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
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      // The list hash folds in each SimpleProfileRecord.hashCode, which each element caches for
      // itself. A null list adds 1, so a result with all fields null hashes to 1.
      result = result * 37 + (this.record != null ? this.record.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
  
  /**
   * This block runs once at class initialisation, so both defaults are set before any code can
   * read them.
   */
  static
  {
    DEFAULT_RESULTCODE = Integer.valueOf(100);
    DEFAULT_RECORD = Collections.emptyList();
  }
}
