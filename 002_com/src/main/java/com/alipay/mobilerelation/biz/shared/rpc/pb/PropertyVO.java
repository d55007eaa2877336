/*
 * A Wire protobuf message with a user id, a property id, a property string and a list of target
 * user ids, numbered by the tags 1 to 4. Decoding goes through fillTagValue, which stores one
 * field per call and returns the same instance. The copy constructor takes all four fields from
 * another instance; a null source leaves every field null. equals compares all four fields, and
 * hashCode caches its result in the hashCode field inherited from Message.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PropertyVO extends Message
{
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_PROPERTYID = "";
  public static final String DEFAULT_PROPERTY = "";
  public static final List DEFAULT_TARGETUSERIDS = Collections.emptyList();
  public static final int TAG_USERID = 1;
  public static final int TAG_PROPERTYID = 2;
  public static final int TAG_PROPERTY = 3;
  public static final int TAG_TARGETUSERIDS = 4;
  public String userId;
  public String propertyId;
  public String property;
  public List targetUserIds;

  public PropertyVO()
  {
  }

  public PropertyVO(PropertyVO source)
  {
    super();
    if (source != null)
    {
      this.userId = source.userId;
      this.propertyId = source.propertyId;
      this.property = source.property;
      this.targetUserIds = copyOf(source.targetUserIds);
    }
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof PropertyVO))
      return false;
    PropertyVO other = (PropertyVO)object;
    return equals(this.userId, other.userId) && equals(this.propertyId, other.propertyId) && equals(this.property, other.property) && equals(this.targetUserIds, other.targetUserIds);
  }

  /**
   * The tag must be one of the TAG_ constants, and the value is cast to that field's type, so a
   * value of the wrong type throws ClassCastException; any other tag is ignored and nothing
   * changes.
   */
  public final PropertyVO fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.userId = ((String)value);
      break;
    case 2:
      this.propertyId = ((String)value);
      break;
    case 3:
      this.property = ((String)value);
      break;
    case 4:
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
    // Zero means the hash has not been computed yet, so a hash that really is 0 is computed again
    // on each call; once a non-zero hash is cached, later field changes do not update it.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.userId != null ? this.userId.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash, so with a null userId and
      // propertyId "a" (hash 97) the value here is 37 * 0 + 97 = 97.
      result = 37 * result + (this.propertyId != null ? this.propertyId.hashCode() : 0);
      result = 37 * result + (this.property != null ? this.property.hashCode() : 0);
      // a missing list hashes as 1, like Wire's generated messages
      result = 37 * result + (this.targetUserIds != null ? this.targetUserIds.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
