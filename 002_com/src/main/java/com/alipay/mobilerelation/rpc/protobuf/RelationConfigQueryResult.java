/*
 * Wire protobuf reply to a relation-config query, holding a success flag, an integer result code,
 * a description and a list of target user IDs under tags 1 to 4. The copy constructor, equals and
 * hashCode all walk the fields in tag order. fillTagValue sets one field per tag and returns the
 * same instance, so calls can be chained.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RelationConfigQueryResult
  extends Message
{
  /**
   * The result code of 100 and the false success flag exist only as constants. Nothing in this
   * class writes them into an instance, so a new instance's fields start null.
   */
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final List<String> DEFAULT_TARGETUSERIDS = Collections.emptyList();
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TARGETUSERIDS = 4;
  
  public Integer resultCode;
  
  public String resultDesc;
  
  public Boolean success;
  
  public List<String> targetUserIds;
  
  public RelationConfigQueryResult() {}
  
  public RelationConfigQueryResult(RelationConfigQueryResult other)
  {
    super();
    if (other != null)
    {
      this.success = other.success;
      this.resultCode = other.resultCode;
      this.resultDesc = other.resultDesc;
      this.targetUserIds = copyOf(other.targetUserIds);
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RelationConfigQueryResult)) {
      return false;
    }
    RelationConfigQueryResult other = (RelationConfigQueryResult)obj;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.targetUserIds, other.targetUserIds));
  }
  
  public final RelationConfigQueryResult fillTagValue(int tag, Object value)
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
      // Only the list field goes through immutableCopyOf. The other three are stored exactly as
      // cast.
      this.targetUserIds = immutableCopyOf((List)value);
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
      // Each step multiplies by 37 and adds the next field's hash. Null scalars add 0 and a null
      // list adds 1. With every field null, the steps give 0, 0, 0 and then 0*37+1 = 1.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.targetUserIds != null ? this.targetUserIds.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
