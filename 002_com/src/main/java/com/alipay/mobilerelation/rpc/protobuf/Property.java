/*
 * Property is a Wire protobuf message holding a list of target user IDs and two strings,
 * propertyId and property, under tags 1 to 3. Its fields are public and mutable. fillTagValue sets
 * one field per tag, and equals and hashCode both compare all three fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class Property
  extends Message
{
  public static final String DEFAULT_PROPERTY = "";
  public static final String DEFAULT_PROPERTYID = "";
  public static final List<String> DEFAULT_TARGETUSERIDS = Collections.emptyList();
  public static final int TAG_PROPERTY = 3;
  public static final int TAG_PROPERTYID = 2;
  /**
   * Each tag number must match a case in fillTagValue. Changing one without the other leaves them
   * out of step.
   */
  public static final int TAG_TARGETUSERIDS = 1;
  
  public String property;
  
  public String propertyId;
  
  public List<String> targetUserIds;
  
  public Property() {}
  
  public Property(Property other)
  {
    super();
    if (other != null)
    {
      this.targetUserIds = copyOf(other.targetUserIds);
      this.propertyId = other.propertyId;
      this.property = other.property;
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Property)) {
      return false;
    }
    Property other = (Property)obj;
    return (equals(this.targetUserIds, other.targetUserIds)) && (equals(this.propertyId, other.propertyId)) && (equals(this.property, other.property));
  }
  
  public final Property fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      // A value of the wrong type throws ClassCastException. Tags other than 1 to 3 are ignored,
      // and the message comes back unchanged.
      this.targetUserIds = immutableCopyOf((List)value);
      break;
    case 2: 
      this.propertyId = ((String)value);
      break;
    case 3: 
      this.property = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    // A cached value of 0 counts as not yet computed. Set the fields before the first call,
    // because the cached result is reused afterwards and is not reset when a field changes.
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list adds 1 here, while null strings add 0. With all three fields null the result
      // runs 1, then 1*37 = 37, then 37*37 = 1369.
      result = this.targetUserIds != null ? this.targetUserIds.hashCode() : 1;
      result = result * 37 + (this.propertyId != null ? this.propertyId.hashCode() : 0);
      result = result * 37 + (this.property != null ? this.property.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
